// Stand-in for the payment SDK's Link result and its parcel.
package linkresult

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

sealed class LinkOutcome : Serializable {
    data class Completed(val paymentMethodId: String) : LinkOutcome()
    data object Canceled : LinkOutcome()
}

data class LinkOutcomeParcel(val outcome: LinkOutcome) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(outcome)

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LinkOutcomeParcel> {
            override fun createFromParcel(source: Parcel) = LinkOutcomeParcel(source.readSerializable() as LinkOutcome)
            override fun newArray(size: Int) = arrayOfNulls<LinkOutcomeParcel>(size)
        }
    }
}
