// Stand-in for the Maps SDK's parcel helper (obfuscated name kept).
package e7

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

object j_2 {
    @JvmStatic fun d(p: Parcel, binder: IBinder?) = p.writeStrongBinder(binder)

    /** Reads a presence flag, then the value if present. */
    @JvmStatic fun a(p: Parcel, creator: Parcelable.Creator<*>): Any? = if (p.readInt() == 0) null else creator.createFromParcel(p)
}
