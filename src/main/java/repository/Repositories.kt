package repository

import backend.Backend
import com.google.android.gms.maps.model.LatLng
import tormevan.rider.data.loyalty.ActiveLevel

/** A session of [account]: a phone number, or the provider account behind an id token. */
data class Session(val token: String, val account: String)

/** The backend's answer to a code request: where the code went and how many digits it has. */
data class CodeSent(val phoneNumber: String, val codeLength: Int)

class AuthRepository(private val backend: Backend) {
    suspend fun sendCode(phoneNumber: String, countryCode: String, isRegistration: Boolean, apiKey: String): Any? =
        backend.sendCode(phoneNumber, countryCode, isRegistration, apiKey)

    suspend fun confirmCode(code: String, phoneNumber: String, apiKey: String): Any? =
        backend.confirmCode(code, phoneNumber, apiKey)

    suspend fun signInWithToken(idToken: String): Session = backend.signInWithToken(idToken)
}

class PlaceRepository(private val backend: Backend) {
    /** The address of the known place nearest to [latLng], or null when none is known. */
    suspend fun addressAt(latLng: LatLng): String? = backend.nearestPlace(latLng)?.address
}

class LoyaltyRepository(private val backend: Backend) {
    suspend fun activeLevel(): ActiveLevel? = backend.activeLevel
    suspend fun join(levelId: Int): ActiveLevel = backend.joinLevel(levelId)
    suspend fun claimReward(rewardId: Int): ActiveLevel = backend.claimReward(rewardId)
}

class WalletRepository(private val backend: Backend) {
    suspend fun setAutoTopUp(enabled: Boolean): Boolean = backend.setAutoTopUp(enabled)
}
