package navigation

import android.content.Context
import java.net.URLEncoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import navoptions.NavigationOptions

/** Hands the view models' navigation commands to the screen host, in order. */
class Navigator {
    private val channel = Channel<NavigationCommand>(Channel.UNLIMITED)
    val commands: ReceiveChannel<NavigationCommand> get() = channel

    fun navigate(command: NavigationCommand) {
        channel.trySend(command)
    }
}

/** Runs [action] against the host's context (a dial, a share...). */
data class ActionCommand(val action: (Context) -> Unit) : NavigationCommand

/** Go to [route] as the new root; [clearBackStack] drops every screen below it. */
data class NavigateRootCommand(val route: String, val clearBackStack: Boolean) : NavigationCommand

/** [pattern] with its argument placeholder replaced by [json], '%' and '+' escaped first, then URL-encoded. */
fun argumentRoute(pattern: String, json: String): String =
    pattern.replace("{argumentPlaceholder}", URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8"))

/** Collects navigation options; a route to pop to stands as its hash code. */
class NavigationBuilder {
    @JvmField var launchSingleTop = false
    @JvmField var popUpToInclusive = false
    @JvmField var popUpToSaveState = false
    var popUpToRoute: String? = null
    var popUpToId = -1

    fun build() = NavigationOptions(
        launchSingleTop, false, popUpToRoute?.hashCode() ?: popUpToId, popUpToInclusive, popUpToSaveState, -1, -1, -1, -1
    )
}
