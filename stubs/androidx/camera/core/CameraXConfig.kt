// Stand-in for CameraX's configuration (CameraX is not served here): the camera device is not rebuilt.
package androidx.camera.core

class CameraXConfig {
    /** An application that configures CameraX itself. */
    interface Provider {
        fun getCameraXConfig(): CameraXConfig
    }
}
