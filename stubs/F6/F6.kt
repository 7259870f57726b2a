// Stand-ins for Play services' remote call and listener notifier, and Compose's internal pointer event (obfuscated names kept).
package F6

/** Runs a call on the [remote] client and completes [task]. */
interface l { fun accept(remote: Any?, task: Any?) }

/** Hands an event to the listener [value]. */
interface p_2 { fun h(value: Any?) }

/** The [changes] per pointer id made from [event]. */
class d0_2(val changes: W.o_2, val event: L4.e_2)
