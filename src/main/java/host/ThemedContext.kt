package host

import androidx.activity.ComponentActivity

/** The activity that hosts the chat screen and its dialogs. */
open class ThemedContext : ComponentActivity()
