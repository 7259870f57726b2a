package Ah

import android.app.Activity
import documents.DocumentViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to DocumentViewModel.onDismissRequest (kinds 10 and 11: dismiss and close). */
class A_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (this.receiver as DocumentViewModel).onDismissRequest()
}

/** The document dialog's confirm action (kind 9). */
class i_2(kind: Int, private val viewModel: DocumentViewModel, private val activity: Activity) : () -> Unit {
    override fun invoke() = viewModel.onConfirm(activity)
}
