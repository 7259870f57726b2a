package tormevan.core.data

/** The icon over a dialog's header. */
sealed class DialogIcon {
    data class EmojiDialogIcon(val emoji: String) : DialogIcon()
}
