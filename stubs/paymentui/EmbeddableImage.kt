// Stand-in for the payment SDK's embeddable drawable image.
package paymentui

/** Drawable [id] with content description string [contentDescription], drawn through [colorFilter]. */
class EmbeddableImage(val id: Int, val contentDescription: Int, val colorFilter: X0.m_2?)
