package documents

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import translations.TranslationRepository

/** Asks the rider for a required document: the dialog's visibility and its answers. */
class DocumentViewModel(@JvmField val translationRepository: TranslationRepository) : ViewModel() {
    @JvmField val showDocumentRequiredDialog = MutableStateFlow(false)

    fun onDismissRequest() { showDocumentRequiredDialog.value = false }

    /** Closes the dialog and lets the rider pick the document. */
    fun onConfirm(activity: Activity) {
        onDismissRequest()
        activity.startActivity(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"))
    }
}
