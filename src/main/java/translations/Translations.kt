package translations

import java.util.Properties
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's texts by key; a key without a text reads as itself. */
class Translations(private val texts: Map<String, String> = emptyMap()) {
    fun text(key: String): String = texts[key] ?: key
}

/** The texts shipped with the app, in translations.properties. */
private val shippedTexts: Map<String, String> by lazy {
    val properties = Properties()
    TranslationRepository::class.java.getResourceAsStream("/translations.properties")!!.reader().use(properties::load)
    properties.stringPropertyNames().associateWith(properties::getProperty)
}

/** Holds the current translations for the screens that show them, starting with the shipped texts. */
class TranslationRepository {
    val translations = MutableStateFlow(Translations(shippedTexts))
}
