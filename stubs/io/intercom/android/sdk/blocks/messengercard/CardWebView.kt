// Stand-in for Intercom's messenger card web view: keeps the events it is handed.
package io.intercom.android.sdk.blocks.messengercard

import io.intercom.android.sdk.m5.data.IntercomEvent

class CardWebView {
    val events = mutableListOf<IntercomEvent>()

    companion object {
        @JvmStatic fun a(view: CardWebView, event: IntercomEvent): Any? { view.events += event; return Unit }
    }
}
