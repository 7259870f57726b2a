// Stand-in for the DI library's view-model factory: builds the app's view models with their dependencies.
package Ne

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import documents.DocumentViewModel
import translations.TranslationRepository

class f_2 : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = DocumentViewModel(TranslationRepository()) as T
}
