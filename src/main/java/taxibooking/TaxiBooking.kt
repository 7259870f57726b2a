package taxibooking

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import navigation.Navigator

data class TaxiBookingArgs(val bookingId: Int)

class TaxiBookingViewModel(val navigator: Navigator, val bookingArgs: TaxiBookingArgs) : ViewModel()

/** A booking screen action on [text]; tag 0 (the only one) dials it as a phone number. */
class TaxiBookingActions(private val text: String, private val tag: Int) : (Context) -> Unit {
    override fun invoke(context: Context) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$text")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
