// Stand-in for the chat SDK's classic messaging views: the chat list and the cell views that bind each cell's state to its layout.
package zendesk.classic.messaging.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import banner.ConnectionBanner
import cells.*
import com.google.firebase.messaging.s_2
import tormevan.app.R
import zendesk.commonui.AlmostRealProgressBar

class MessagingView(context: Context) : LinearLayout(context) {
    @JvmField val a = AlmostRealProgressBar(context)
    @JvmField val c = ConnectionBanner(context)
    private val list = LinearLayout(context).apply { orientation = VERTICAL }
    @JvmField val b = CellList(list)

    init {
        orientation = VERTICAL
        id = R.id.notice_anchor
        addView(a); addView(c); addView(ScrollView(context).apply { addView(list) })
    }
}

/** The chat list: [b] shows a new list of cells. */
class CellList(private val parent: LinearLayout) {
    @JvmField var cells: List<MessagingCell<*>> = emptyList()

    @Suppress("UNCHECKED_CAST")
    fun b(list: List<MessagingCell<*>>) {
        cells = list
        parent.removeAllViews()
        for (cell in list) {
            val view = LayoutInflater.from(parent.context).inflate(cell.layoutRes, parent, false)
            (cell.viewClass.cast(view) as CellView<Any?>).update(cell.state)
            parent.addView(view)
        }
    }
}

abstract class CellView<T>(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    abstract fun update(state: T)

    protected fun show(props: CellProps, text: CharSequence?) {
        findViewById<View>(R.id.cell_label)?.visibility = props.labelVisibility
        findViewById<View>(R.id.cell_avatar)?.visibility = props.avatarVisibility
        findViewById<TextView>(R.id.cell_text)?.text = text
        setPadding(0, 0, 0, props.bottomSpacing)
    }

    protected fun agent(props: CellProps, text: CharSequence?, name: String, avatar: s_2, renderer: AvatarRenderer) {
        show(props, text)
        requireViewById<TextView>(R.id.cell_label).text = name
        renderer.render(avatar, requireViewById(R.id.cell_avatar))
    }

    protected fun button(label: String, click: OnClickListener) =
        requireViewById<LinearLayout>(R.id.cell_options).addView(Button(context).apply { text = label; setOnClickListener(click) })
}

class EndUserMessageView(context: Context, attrs: AttributeSet?) : CellView<EndUserMessageState>(context, attrs) {
    override fun update(state: EndUserMessageState) { show(state.props, state.text); setOnClickListener(state.action) }
}

class EndUserImageCellView(context: Context, attrs: AttributeSet?) : CellView<EndUserImageState>(context, attrs) {
    override fun update(state: EndUserImageState) {
        show(state.props, state.attachment.name); state.imageLoader.load(state.attachment, requireViewById(R.id.cell_image)); setOnClickListener(state.action)
    }
}

class EndUserFileCellView(context: Context, attrs: AttributeSet?) : CellView<EndUserFileState>(context, attrs) {
    override fun update(state: EndUserFileState) { show(state.props, state.attachment.name); setOnClickListener(state.action) }
}

class AgentMessageView(context: Context, attrs: AttributeSet?) : CellView<AgentMessageState>(context, attrs) {
    override fun update(state: AgentMessageState) = agent(state.props, state.text, state.agentName, state.avatarState, state.avatarRenderer)
}

class AgentImageCellView(context: Context, attrs: AttributeSet?) : CellView<AgentImageState>(context, attrs) {
    override fun update(state: AgentImageState) {
        agent(state.props, state.attachment.name, state.agentName, state.avatarState, state.avatarRenderer)
        state.imageLoader.load(state.attachment, requireViewById(R.id.cell_image))
    }
}

class AgentFileCellView(context: Context, attrs: AttributeSet?) : CellView<AgentFileState>(context, attrs) {
    override fun update(state: AgentFileState) = agent(state.props, state.attachment.name, state.agentName, state.avatarState, state.avatarRenderer)
}

class ActionOptionsView(context: Context, attrs: AttributeSet?) : CellView<ActionOptionsState>(context, attrs) {
    override fun update(state: ActionOptionsState) {
        agent(state.props, state.text, state.agentName, state.avatarState, state.avatarRenderer)
        state.options.forEach { button(it.label, it.listener) }
    }
}

class TypingIndicatorView(context: Context, attrs: AttributeSet?) : CellView<TypingIndicatorState>(context, attrs) {
    override fun update(state: TypingIndicatorState) = agent(state.props, null, state.agentName, state.avatarState, state.avatarRenderer)
}

open class ResponseOptionsView(context: Context, attrs: AttributeSet?) : CellView<ResponseOptionsState>(context, attrs) {
    override fun update(state: ResponseOptionsState) {
        show(state.props, null)
        state.options.forEach { option -> button(option) { state.listener.onSelected(option) } }
    }
}

class StackedResponseOptionsView(context: Context, attrs: AttributeSet?) : ResponseOptionsView(context, attrs)

class SystemMessageView(context: Context, attrs: AttributeSet?) : CellView<SystemMessageState>(context, attrs) {
    override fun update(state: SystemMessageState) = show(state.props, state.text)
}
