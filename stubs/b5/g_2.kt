// Stand-in for the image loader's request builder: hands on to Coil's ImageRequest.Builder.
package b5

import android.content.Context
import coil.request.ImageRequest

/** Request builder: [c] is the data to load; [a] builds Coil's request for it. */
class g_2(private val context: Context) {
    var c: Any? = null
    fun a() = ImageRequest.Builder(context).data(c).build()
}
