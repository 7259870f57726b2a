// Stand-in for the Maps SDK's projection service proxy (obfuscated name kept): [w] starts a request, [v] sends it and gives the reply.
package o7

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

class c_2(private val binder: IBinder) : IInterface {
    override fun asBinder() = binder
    fun w(): Parcel = Parcel.obtain().apply { writeInterfaceToken(DESCRIPTOR) }
    fun v(data: Parcel, code: Int): Parcel = Parcel.obtain().also {
        try { binder.transact(code, data, it, 0); it.readException() } finally { data.recycle() }
    }

    companion object { const val DESCRIPTOR = "com.google.android.gms.maps.internal.IProjectionDelegate" }
}
