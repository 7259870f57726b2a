/*
 * Looks up translated text by key.
 */
package localization

import translations.Translations

object Localizer {
    /**
     * Result comes from translations.text(key) alone.
     */
    @JvmStatic fun getString(translations: Translations, key: String, composer: E0.m_2) = translations.text(key)
}
