// Stand-in for Intercom's overlay presenter: holds the config it was last given.
package io.intercom.android.sdk.overlay

import io.intercom.android.sdk.identity.AppConfig

class OverlayPresenter {
    var config: AppConfig? = null

    companion object {
        @JvmStatic fun b(presenter: OverlayPresenter, config: AppConfig): Any? { presenter.config = config; return Unit }
    }
}
