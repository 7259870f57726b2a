/*
 * Calls DocumentRequiredDialog again for the captured view model, with the stored changed flags
 * ORed with 1.
 */
package app.ui

import documents.DocumentViewModel

/** Restart of DocumentRequiredDialog. */
class DocumentRequiredDialogRestart(private val viewModel: DocumentViewModel, private val changed: Int) : (E0.m_2, Int) -> Unit {
    override fun invoke(c: E0.m_2, force: Int) = DocumentDialogs.DocumentRequiredDialog(viewModel, c, changed or 1)
}
