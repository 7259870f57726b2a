// Stand-in for androidx.core's font provider query wrapper (obfuscated name kept).
package l2

import android.database.Cursor
import android.net.Uri

interface a_2 {
    fun l(uri: Uri, projection: Array<out String?>?, selectionArgs: Array<out String?>?): Cursor?
    fun close()
}
