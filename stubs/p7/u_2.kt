// Stand-in for the Maps SDK's visible region (obfuscated name kept): its near-left and far-right corners.
package p7

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class u_2(val nearLeft: LatLng, val farRight: LatLng) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        nearLeft.writeToParcel(dest, flags)
        farRight.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<u_2> {
            override fun createFromParcel(s: Parcel) = u_2(LatLng.CREATOR.createFromParcel(s), LatLng.CREATOR.createFromParcel(s))
            override fun newArray(size: Int) = arrayOfNulls<u_2>(size)
        }
    }
}
