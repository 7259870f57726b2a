// Stand-in for Intercom's app config.
package io.intercom.android.sdk.identity

class AppConfig
