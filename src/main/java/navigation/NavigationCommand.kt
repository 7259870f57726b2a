package navigation

import navoptions.NavigationOptions

/** A request to the navigator. */
interface NavigationCommand

/** Go to [route] with [options]. */
data class NavigateCommand(val route: String, val options: NavigationOptions?, val extras: Any?) : NavigationCommand
