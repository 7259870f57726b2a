package Ah

import android.app.Activity
import documents.DocumentViewModel

/** Bound reference to DocumentViewModel.onDismissRequest (kinds 10 and 11: dismiss and close). */
class A_2(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : Of.e_2, () -> Unit {
    override fun invoke() = (receiver as DocumentViewModel).onDismissRequest()
}

/** The document dialog's confirm action (kind 9). */
class i_2(kind: Int, private val viewModel: DocumentViewModel, private val activity: Activity) : () -> Unit {
    override fun invoke() = viewModel.onConfirm(activity)
}
