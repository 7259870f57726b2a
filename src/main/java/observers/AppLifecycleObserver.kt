package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

/** Knows whether the app is in the foreground, from the process lifecycle. */
class AppLifecycleObserver @Inject constructor() : DefaultLifecycleObserver {
    var inForeground = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        inForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        inForeground = false
    }
}
