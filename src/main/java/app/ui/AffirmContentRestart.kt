/*
 * Calls AffirmContent again with its stored modifier and the stored changed flags ORed with 1.
 */
package app.ui

/** Restart of AffirmContent. */
class AffirmContentRestart(private val modifier: Q0.q_2, private val changed: Int) : (E0.m_2, Int) -> Unit {
    override fun invoke(c: E0.m_2, force: Int) = AffirmSection.AffirmContent(modifier, c, changed or 1)
}
