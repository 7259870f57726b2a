// Stand-in for the provider sign-in SDK (can't be had here): it never has a provider account to give.
package authclient

import android.content.Context

enum class AuthProvider { Google }

class AuthClient {
    /** The id token of the account the rider picks with [provider]. */
    suspend fun signIn(provider: AuthProvider, context: Context): String =
        throw UnsupportedOperationException("$provider sign-in is not available")
}
