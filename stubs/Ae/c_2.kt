// Stand-in for the payment SDK's embeddable drawable image.
package Ae

/** Drawable [a] with content description string [b], drawn through colour filter [c]. */
class c_2(val a: Int, val b: Int, val c: X0.m_2?)
