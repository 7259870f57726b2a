// Stand-in for an optional value type (obfuscated name kept).
package g3

interface a_2
