package tormevan.core.ui.screens.apierror

import tormevan.core.data.DialogIcon

/** What the message dialog shows. */
data class DialogArgs(val headerIcon: DialogIcon? = null, val headerText: String? = null)
