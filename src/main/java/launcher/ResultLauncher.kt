package launcher

import androidx.activity.result.ActivityResultLauncher

/** Starts a screen for a result, with its arguments. */
typealias ResultLauncher = ActivityResultLauncher<Any?>
