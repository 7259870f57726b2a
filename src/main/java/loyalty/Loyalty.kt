/*
 * Loyalty levels screen. State starts as loading, then becomes loaded once the repository returns
 * the active level. Task classes hold the view model and change the loaded state: claiming a
 * reward, marking a level as pending, requesting a join and applying the joined level. One-off
 * events go through a buffered channel.
 */
package loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigator
import repository.LoyaltyRepository
import requests.RequestExecutor
import tormevan.rider.data.loyalty.ActiveLevel
import translations.TranslationRepository

/**
 * The screen stays in LoyaltyLoading until the first repository answer arrives.
 */
sealed interface LoyaltyState
data object LoyaltyLoading : LoyaltyState
/** The rider's level, if any; [pendingJoin] is the level being joined. */
data class LoyaltyLoaded(val activeLevel: ActiveLevel?, val pendingJoin: Int? = null) : LoyaltyState

/** One-off events for the screen, each read once. */
class EventFlow<T> {
    /**
     * Unlimited capacity means trySend never fails for lack of room; events wait until read.
     */
    private val channel = Channel<T>(Channel.UNLIMITED)
    /**
     * Read as a channel, so each event reaches a single receiver once.
     */
    val events: ReceiveChannel<T> get() = channel

    fun post(event: T) {
        channel.trySend(event)
    }
}

/** The loyalty levels screen. */
class LoyaltyViewModel(
    val repository: LoyaltyRepository,
    val translationRepository: TranslationRepository,
    val navigator: Navigator,
    val requestExecutor: RequestExecutor,
) : ViewModel() {
    val uiState = MutableStateFlow<LoyaltyState>(LoyaltyLoading)
    val sameLevelSelected = EventFlow<Unit>()

    init {
        // Runs once when the view model is created; a null active level still yields
        // LoyaltyLoaded.
        viewModelScope.launch { uiState.value = LoyaltyLoaded(repository.activeLevel()) }
    }

    /**
     * Clears pendingJoin only in the loaded state; any other state is returned unchanged.
     */
    fun endJoin() = uiState.update { if (it is LoyaltyLoaded) it.copy(pendingJoin = null) else it }
}

/** Claims reward [rewardId] of the active level. */
class ClaimRewardTask(private val vm: LoyaltyViewModel, private val rewardId: Int, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Errors leave uiState as is and go to the request executor's lastError.
        runCatching { vm.repository.claimReward(rewardId) }
            .onSuccess { level -> vm.uiState.update { (it as LoyaltyLoaded).copy(activeLevel = level) } }
            .onFailure { vm.requestExecutor.lastError.value = it }
    }
}

class JoinLevelStart(private val vm: LoyaltyViewModel, private val levelId: Int, c: Continuation<*>?) : suspend () -> Unit {
    /**
     * The state must already be LoyaltyLoaded, or the cast throws.
     */
    override suspend fun invoke() = vm.uiState.update { (it as LoyaltyLoaded).copy(pendingJoin = levelId) }
}

class JoinLevelRequest(private val vm: LoyaltyViewModel, private val levelId: Int, c: Continuation<*>?) : suspend () -> ActiveLevel {
    override suspend fun invoke() = vm.repository.join(levelId)
}

class JoinLevelSuccess(private val vm: LoyaltyViewModel, c: Continuation<*>?) : suspend (ActiveLevel) -> Unit {
    /**
     * Replaces only activeLevel; pendingJoin stays set until endJoin clears it.
     */
    override suspend fun invoke(level: ActiveLevel) = vm.uiState.update { (it as LoyaltyLoaded).copy(activeLevel = level) }
}
