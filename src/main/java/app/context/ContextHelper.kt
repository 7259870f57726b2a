package app.context

import android.content.Context

object ContextHelper {
    /** The application context behind [context]. */
    @JvmStatic fun fromContext(context: Context): Context = context.applicationContext
}
