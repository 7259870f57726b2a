package navoptions

/** How a navigation happens: single top, state restore, what to pop first, and the animations. */
data class NavigationOptions(
    val singleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
)
