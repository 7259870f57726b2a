/*
 * Handles the send button of the email-entry dialog. It checks the field's text against Android's
 * Patterns.EMAIL_ADDRESS. On a match it publishes a DialogResultEvent through the presenter's
 * event listener and dismisses the dialog; otherwise it sets the invalid_email message on the
 * input layout and leaves the dialog open. VerificationDialogObserver builds it and supplies the
 * presenter whose clock, listener and context it reads.
 */
package messaging;

import tormevan.app.R;

import android.app.Dialog;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;


public final class EmailSubmitListener implements View.OnClickListener {
    public final VerificationDialogObserver presenter;
    public final TextInputEditText emailField;
    public final DialogContent state;
    public final Dialog dialog;
    public final TextInputLayout inputLayout;

    public EmailSubmitListener(VerificationDialogObserver presenter, TextInputEditText emailField, DialogContent state, Dialog dialog, TextInputLayout inputLayout) {
        this.presenter = presenter;
        this.emailField = emailField;
        this.state = state;
        this.dialog = dialog;
        this.inputLayout = inputLayout;

    }

    @Override
    public final void onClick(final View v) {
        boolean isEmailValid = false;
        Editable text = emailField.getText();
        // A null Editable counts as invalid, so the second getText() call below runs only after a
        // non-null, matching text was seen.
        if (text != null && Patterns.EMAIL_ADDRESS.matcher(text.toString()).matches()) {
            isEmailValid = true;
        }

        if (isEmailValid) {
            Date now = presenter.dateProvider.now();
            DialogResultEvent event = new DialogResultEvent(now,
                    state.type,
                    true,
                    emailField.getText().toString(),
                    state.details);
            presenter.eventListener.onEvent(event);
            dialog.dismiss();
        } else {
            inputLayout.setError(presenter.context.getString(R.string.invalid_email));
        }

    }
}
