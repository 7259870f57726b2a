// Stand-in for the app's backend (not available here): an in-memory server for codes, sessions, places, loyalty and the wallet.
package backend

import com.google.android.gms.maps.model.LatLng
import repository.CodeSent
import repository.Session
import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.taxi.Place
import java.util.UUID
import kotlin.random.Random

class Backend {
    /** The codes sent by text message, by phone number (the phone's inbox). */
    val sentCodes = mutableMapOf<String, String>()
    val users = mutableSetOf<String>()
    val places = mutableListOf<Pair<LatLng, Place>>()
    var activeLevel: ActiveLevel? = null
    var cardOnFile = false
    var autoTopUp = false

    fun sendCode(phoneNumber: String, countryCode: String, isRegistration: Boolean, apiKey: String): CodeSent {
        require(countryCode.isNotEmpty()) { "Unknown country code" }
        if (isRegistration) require(phoneNumber !in users) { "$phoneNumber is already registered" }
        sentCodes[phoneNumber] = (1..4).joinToString("") { Random.nextInt(10).toString() }
        return CodeSent(phoneNumber, 4)
    }

    fun confirmCode(code: String, phoneNumber: String, apiKey: String): Session {
        require(code.isNotEmpty() && sentCodes[phoneNumber] == code) { "Wrong code" }
        sentCodes.remove(phoneNumber)
        users += phoneNumber
        return Session(UUID.randomUUID().toString(), phoneNumber)
    }

    fun signInWithToken(idToken: String): Session = Session(UUID.randomUUID().toString(), idToken)

    fun nearestPlace(at: LatLng): Place? = places.minByOrNull { (p, _) ->
        (p.latitude - at.latitude) * (p.latitude - at.latitude) + (p.longitude - at.longitude) * (p.longitude - at.longitude)
    }?.second

    fun joinLevel(levelId: Int): ActiveLevel {
        check(activeLevel == null) { "Already in a level" }
        return ActiveLevel(levelId, null, null).also { activeLevel = it }
    }

    fun claimReward(rewardId: Int): ActiveLevel {
        val level = checkNotNull(activeLevel?.takeIf { it.rewardId == rewardId }) { "No reward $rewardId to claim" }
        return level.copy(rewardId = null, activeRewardId = rewardId).also { activeLevel = it }
    }

    fun setAutoTopUp(enabled: Boolean): Boolean {
        check(!enabled || cardOnFile) { "Add a card before turning on auto top-up" }
        autoTopUp = enabled
        return enabled
    }
}
