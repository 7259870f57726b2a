package Ei

import app.ui.DocumentDialogs
import documents.DocumentViewModel

/** Restart of DocumentRequiredDialog (kind 3, the only one). */
class e_2(private val viewModel: DocumentViewModel, private val changed: Int, kind: Int) : (E0.m_2, Int) -> Unit {
    override fun invoke(c: E0.m_2, force: Int) = DocumentDialogs.DocumentRequiredDialog(viewModel, c, changed or 1)
}
