package translations

import kotlinx.coroutines.flow.MutableStateFlow

/** The app's texts by key; a key without a text reads as itself. */
class Translations(private val texts: Map<String, String> = emptyMap()) {
    fun text(key: String): String = texts[key] ?: key
}

/** Holds the current translations for the screens that show them. */
class TranslationRepository {
    val translations = MutableStateFlow(Translations())
}
