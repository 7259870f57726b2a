package app.file

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/** A file picked for a form, at [path]. */
class FileSpec(val path: String)

/** A form's file slots, null while empty; [source] reads the same slots that [files] writes. */
class FileStore(slots: List<File?>) {
    val files = MutableStateFlow(slots)
    val source = FileSource(files)
}

class FileSource(val flow: MutableStateFlow<List<File?>>)
