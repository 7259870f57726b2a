// Stand-in for Intercom's event.
package io.intercom.android.sdk.m5.data

class IntercomEvent
