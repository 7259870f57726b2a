package Pd

import app.ui.AffirmSection

/** Restart of AffirmContent (kind 1, the only one). */
class f2_2(private val modifier: Q0.q_2, private val changed: Int, kind: Int) : (E0.m_2, Int) -> Unit {
    override fun invoke(c: E0.m_2, force: Int) = AffirmSection.AffirmContent(modifier, c, changed or 1)
}
