// Stand-in for the image loader's request builder.
package b5

import android.content.Context

/** Request builder: [c] is the data to load; [a] builds the request, which here is that data (AsyncImage takes either). */
class g_2(context: Context) {
    var c: Any? = null
    fun a() = c
}
