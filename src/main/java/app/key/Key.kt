/*
 * A named key whose equality and hash follow the name alone.
 */
package app.key

data class Key(val name: String)
