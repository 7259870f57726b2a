/*
 * Builds the navigation command for the message dialog by serialising DialogArgs to JSON and
 * passing that text with ROUTE to argumentRoute.
 */
package app.ui.compose

import json.JsonMapper
import jsonsetup.JsonSettings
import navigation.NavigateCommand
import navigation.argumentRoute
import tormevan.core.ui.screens.apierror.DialogArgs

/** The message dialog's route. */
object DialogDestination {
    const val ROUTE = "apiErrorDialogRoute/{argumentPlaceholder}"

    /**
     * A new mapper and adapter are created on every call.
     */
    fun command(args: DialogArgs) =
        NavigateCommand(argumentRoute(ROUTE, JsonMapper(JsonSettings(1)).adapter(DialogArgs::class.java).toJson(args)), null, null)
}
