// Stand-in for Compose's scroll scope under an obfuscated name; it is the real ScrollScope.
package f0

typealias B0_2 = androidx.compose.foundation.gestures.ScrollScope
