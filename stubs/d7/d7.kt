// Stand-ins for Play services location's client, service proxy, status callback and parcel helper (obfuscated names kept).
package d7

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

/** A client connected to the location service behind [binder]; [s] is the service. */
class m_2(@JvmField val binder: IBinder) { fun s(): IInterface = C_2(binder) }

/** The location service: [w] starts a request parcel, [y] sends it one-way. */
class C_2(private val binder: IBinder) : IInterface {
    override fun asBinder() = binder
    fun w(): Parcel = Parcel.obtain().apply { writeInterfaceToken(DESCRIPTOR) }
    fun y(data: Parcel, code: Int) {
        try { binder.transact(code, data, null, IBinder.FLAG_ONEWAY) } finally { data.recycle() }
    }

    companion object { const val DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService" }
}

/** Status callback: when the service calls back (transaction 1), task source [b] completes. */
class g_2(kind: Int, @JvmField val b: u7.h_2) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = (code == 1).also { if (it) b.a.q(null) }
}

object e_2 {
    /** Writes [value] after a presence flag. */
    @JvmStatic fun b(p: Parcel, value: Parcelable?) {
        p.writeInt(if (value == null) 0 else 1)
        value?.writeToParcel(p, 0)
    }
}

/** Holds a listener's event [h]. */
class l(@JvmField val h: Any?)
