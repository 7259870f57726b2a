// Stand-in for the JSON library's builder (obfuscated name kept); kind is the shrinker's merged-class id.
package A8

class o_2(@JvmField val kind: Int)
