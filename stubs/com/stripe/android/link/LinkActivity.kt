// Stand-in for the payment SDK's Link activity (the SDK is not served).
package com.stripe.android.link

import android.app.Activity

class LinkActivity : Activity()
