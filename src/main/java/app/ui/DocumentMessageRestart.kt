/*
 * Calls DocumentMessage again with the captured mandate text element and modifier, passing the
 * stored changed flags ORed with 1.
 */
package app.ui

import ui.mandate.AuBecsDebitMandateTextElement

/** Restart of DocumentMessage. */
class DocumentMessageRestart(private val element: AuBecsDebitMandateTextElement, private val modifier: Q0.q_2, private val changed: Int) :
    (E0.m_2, Int) -> Unit {
    override fun invoke(c: E0.m_2, force: Int) = DocumentDialogs.DocumentMessage(element, modifier, c, changed or 1)
}
