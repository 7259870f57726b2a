/*
 * App settings, starting with the device's default locale language.
 */
package preferences

import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

data class Settings(val language: String)

/** The user's app settings. */
class SettingsStore @Inject constructor() {
    /**
     * Read from the locale once, at construction.
     */
    val state = MutableStateFlow(Settings(Locale.getDefault().language))
}
