// Stand-in for the Intercom support SDK: no service is reached; it keeps what the app hands it.
package io.intercom.android.sdk

import android.app.Application

class Intercom private constructor(@JvmField val app: Application, @JvmField val apiKey: String, @JvmField val appId: String) {
    var userId: String? = null
        private set
    var attributes: Map<String, Any?> = emptyMap()
        private set

    /**
     * Unlike the real SDK, which takes a Registration and a status callback, this only records the
     * id.
     */
    fun loginIdentifiedUser(userId: String) {
        this.userId = userId
    }

    fun updateUser(attributes: Map<String, Any?>) {
        this.attributes = attributes
    }

    fun logout() {
        userId = null
        attributes = emptyMap()
    }

    companion object {
        private var client: Intercom? = null
        var initCount = 0

        @JvmStatic fun initialize(app: Application, apiKey: String, appId: String) {
            initCount++
            client = Intercom(app, apiKey, appId)
        }

        @JvmStatic fun client(): Intercom = client ?: throw IllegalStateException("Intercom is not initialised")
    }
}
