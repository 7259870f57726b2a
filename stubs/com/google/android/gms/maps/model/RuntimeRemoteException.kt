// Stand-in for Google Maps' RuntimeRemoteException (the Maps SDK is not served): a failed remote call, unchecked.
package com.google.android.gms.maps.model

import android.os.RemoteException

class RuntimeRemoteException(e: RemoteException) : RuntimeException(e)
