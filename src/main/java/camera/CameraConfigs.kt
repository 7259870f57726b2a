package camera

import androidx.camera.core.CameraXConfig

object CameraConfigs {
    private val default = CameraXConfig()

    /** The camera set-up the app uses. */
    fun defaultConfig() = default
}
