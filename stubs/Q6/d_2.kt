// Stand-in for Play services' object wrapper (obfuscated name kept): hands object [a] across a binder in-process.
package Q6

class d_2(@JvmField val a: Any) : android.os.Binder()
