// Stand-ins for Play services location's request options and listener (obfuscated names kept).
package m7

import android.os.Parcel
import android.os.Parcelable

/** Request options: [a] the oldest location age accepted, in milliseconds. */
data class e_2(val a: Long) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(a)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<e_2> {
            override fun createFromParcel(source: Parcel) = e_2(source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<e_2>(size)
        }
    }
}

interface c_2
