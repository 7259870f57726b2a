package app.ui

import android.app.Activity
import documents.DocumentViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to DocumentViewModel.onDismissRequest (the dialog's dismiss and close). */
class DismissRequestReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (this.receiver as DocumentViewModel).onDismissRequest()
}

/** The document dialog's confirm action. */
class DocumentConfirmAction(private val viewModel: DocumentViewModel, private val activity: Activity) : () -> Unit {
    override fun invoke() = viewModel.onConfirm(activity)
}
