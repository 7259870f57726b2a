/*
 * Shows a yes/no or email-entry dialog each time a non-null DialogContent arrives; null updates
 * are ignored. A fresh Dialog is built from messaging_dialog and filled with the content's title
 * and message. Its buttons are wired to DialogButtonListener or EmailSubmitListener, which report
 * back through this observer's public eventListener, dateProvider and context.
 */
package messaging;

import tormevan.app.R;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import host.ThemedContext;
import time.DateProvider;

public final class VerificationDialogObserver implements Observer {
    public final ThemedContext context;
    public final EventListener eventListener;
    public final DateProvider dateProvider;

    public VerificationDialogObserver(ThemedContext context, EventListener eventListener, DateProvider dateProvider) {
        this.context = context;
        this.eventListener = eventListener;
        this.dateProvider = dateProvider;
    }

    @Override
    public final void onChanged(Object object) {
        DialogContent verificationDialogViewModel = (DialogContent) object;
        if (verificationDialogViewModel != null) {
            final ThemedContext context = this.context;
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.messaging_dialog);
            final TextView titleView = dialog.findViewById(R.id.dialog_title);
            final TextView messageView = dialog.findViewById(R.id.dialog_message);
            final Button positiveButton = dialog.findViewById(R.id.dialog_positive_button);
            final Button negativeButton = dialog.findViewById(R.id.dialog_negative_button);
            final TextInputEditText emailField = dialog.findViewById(R.id.dialog_input_field);
            final TextInputLayout inputLayout = dialog.findViewById(R.id.dialog_input_layout);

            // The negative button is wired the same way for every type; the positive button's
            // listener is chosen by type below.
            negativeButton.setOnClickListener(new DialogButtonListener(this, dialog, verificationDialogViewModel));

            final String title = verificationDialogViewModel.title;
            // The title goes both to the window title and to the layout's own title view.
            dialog.setTitle(title);
            messageView.setText(verificationDialogViewModel.message);
            titleView.setText(title);
            negativeButton.setText(R.string.dialog_no);
            positiveButton.setText(R.string.dialog_yes);

            // Ordinal 0 keeps the yes/no labels. Ordinal 1 reveals the input layout, relabels the
            // buttons cancel/send and checks the email before reporting. Any other ordinal leaves
            // the positive button without a listener.
            switch (verificationDialogViewModel.type.ordinal()) {
                case 0:
                    positiveButton.setOnClickListener(new DialogButtonListener(this, verificationDialogViewModel, dialog));
                    break;
                case 1:
                    inputLayout.setVisibility(View.VISIBLE);
                    negativeButton.setText(android.R.string.cancel);
                    positiveButton.setText(R.string.dialog_send);
                    inputLayout.setHint(context.getString(R.string.email_hint));
                    positiveButton.setOnClickListener(new EmailSubmitListener(this, emailField, verificationDialogViewModel, dialog, inputLayout));
                    break;
            }

            // Shown last, after every view and listener has been configured.
            dialog.show();
        }
    }
}
