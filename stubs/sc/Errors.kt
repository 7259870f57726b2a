// Stand-ins for the payment SDK's exceptions (shrunk names kept).
package sc

/** An API error carrying the server's error [a]. */
open class f_2(@JvmField val a: qc.f_2?) : Exception(a?.b)

/** The API could not be reached. */
class a_2 : f_2(null)

/** A local error with a message [f] to show. */
class e_2(@JvmField val f: String?) : Exception(f)
