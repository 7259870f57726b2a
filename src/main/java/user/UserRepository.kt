/*
 * Holds the signed-in user in a state flow.
 */
package user

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

data class User(val id: String, val name: String, val email: String?)

/** The signed-in user, or null. */
class UserRepository @Inject constructor() {
    val current = MutableStateFlow<User?>(null)

    /**
     * Returns the same flow instance, typed as a read-only Flow.
     */
    fun userFlow(): Flow<User?> = current
}
