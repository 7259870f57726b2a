// Stand-in for the chat SDK's classic messaging screen: builds its view and cell factory and hands its view model's data to the app's observers.
package zendesk.classic.messaging

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import cells.AvatarRenderer
import cells.CellFactory
import cells.CellPropsFactory
import cells.MessagingState
import host.ThemedContext
import images.ImageLoader
import messaging.DialogContent
import messaging.Event
import messaging.EventBuilder
import messaging.EventHandler
import messaging.EventListener
import messaging.MessagingObserver
import messaging.Tooltip
import messaging.VerificationDialogObserver
import time.DateProvider
import zendesk.classic.messaging.ui.MessagingView

/** The screen's data; the events it gets go to the conversation, kept here in [events]. */
class MessagingViewModel : EventHandler {
    @JvmField val state = MutableLiveData<MessagingState>()
    @JvmField val tooltip = MutableLiveData<Tooltip>()
    @JvmField val menu = MutableLiveData<List<String>>()
    @JvmField val dialog = MutableLiveData<DialogContent>()
    @JvmField val events = ArrayList<Event>()

    override fun onEvent(event: Event) { events.add(event) }
}

class MessagingActivity : ThemedContext() {
    @JvmField val viewModel = MessagingViewModel()
    lateinit var r: MessagingView
    lateinit var k: CellFactory
    lateinit var l: ImageLoader
    lateinit var j: EventListener
    lateinit var m: EventBuilder

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dates = DateProvider()
        val dp = resources.displayMetrics.density
        l = ImageLoader(); j = viewModel; m = EventBuilder(dates)
        k = CellFactory(dates, CellPropsFactory((16 * dp).toInt(), (4 * dp).toInt()), viewModel, m, AvatarRenderer(), false)
        r = MessagingView(this)
        setContentView(r)
        viewModel.state.observe(this, MessagingObserver(this, 0) as Observer<MessagingState>)
        viewModel.tooltip.observe(this, MessagingObserver(this, 1) as Observer<Tooltip>)
        viewModel.menu.observe(this, MessagingObserver(this, 2) as Observer<List<String>>)
        viewModel.dialog.observe(this, VerificationDialogObserver(this, viewModel, dates) as Observer<DialogContent>)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        viewModel.menu.value?.forEach { menu.add(it) }
        return super.onCreateOptionsMenu(menu)
    }
}
