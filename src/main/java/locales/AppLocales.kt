package locales

import android.content.res.Configuration
import android.content.res.Resources

object AppLocales {
    /** The device configuration, whose locales come in order of preference. */
    @JvmStatic fun current(): Configuration = Resources.getSystem().configuration
}
