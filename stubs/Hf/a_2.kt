// Stand-in for the standard library's () -> Unit under its shrunk name.
package Hf

interface a_2 : () -> Unit
