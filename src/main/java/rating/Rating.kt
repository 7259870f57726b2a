package rating

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import state.StateHolder

data class RatingState(val rating: Int = 0)

/** Rates a finished ride. */
class RatingViewModel : ViewModel(), StateHolder<RatingState> {
    override val state = MutableStateFlow(RatingState())
    val selectedRating = MutableStateFlow(0)
}

/** Puts [rating] into the rating screen's state. */
class RatingUpdate(vm: RatingViewModel, private val rating: Int) : (RatingState) -> RatingState {
    override fun invoke(state: RatingState) = state.copy(rating = rating)
}
