// Stand-in for Compose's text selection handle state (obfuscated name kept).
package q0

enum class P_2 { None, Selection, Cursor }
