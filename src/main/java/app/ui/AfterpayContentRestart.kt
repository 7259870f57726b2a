/*
 * Replays AfterpayContent with the captured enabled flag, header element and modifier, passing the
 * stored changed flags with their lowest bit set.
 */
package app.ui

/** Restart of AfterpayContent. */
class AfterpayContentRestart(private val enabled: Boolean, private val element: form.AfterpayClearpayHeaderElement, private val modifier: Q0.q_2, private val changed: Int) :
    (E0.m_2, Int) -> Unit {
    override fun invoke(c: E0.m_2, force: Int) = AfterpayInfo.AfterpayContent(enabled, element, modifier, c, changed or 1)
}
