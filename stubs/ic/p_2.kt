// Stand-in for the payment SDK's text-field settings (obfuscated name kept): how the text shows, its trailing icon and loading state.
package ic

class p_2 {
    var a: Any? = null
    var b: Any? = null
    var c: Any? = null
}
