package messaging;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import enums.OrdinalUtils;
import host.ThemedContext;
import time.DateProvider;

/**
 * Each non-null value builds and shows a new Dialog; a null value is ignored.
 */
public final class VerificationDialogObserver implements Observer {
    public final ThemedContext context;
    public final EventListener eventListener;
    public final DateProvider analytics;

    public VerificationDialogObserver(ThemedContext context, EventListener eventListener, DateProvider analytics) {
        this.context = context;
        this.eventListener = eventListener;
        this.analytics = analytics;
    }

    @Override
    public final void onChanged(Object object) {
        DialogContent verificationDialogViewModel = (DialogContent) object;
        if (verificationDialogViewModel != null) {
            final ThemedContext context = this.context;
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(2131558727);
            final TextView titleView = dialog.findViewById(2131362946);
            final TextView messageView = dialog.findViewById(2131362943);
            final Button positiveButton = dialog.findViewById(2131362945);
            final Button negativeButton = dialog.findViewById(2131362944);
            final TextInputEditText emailField = dialog.findViewById(2131362941);
            final TextInputLayout inputLayout = dialog.findViewById(2131362942);

            // The negative button always gets a listener. The positive button gets one only for
            // type ordinals 0 and 1, so any other type leaves it with no click handler.
            negativeButton.setOnClickListener(new DialogButtonListener(this, dialog, verificationDialogViewModel));

            final String title = verificationDialogViewModel.title;
            // The title is set on both the dialog window and the title view inside the layout.
            dialog.setTitle(title);
            messageView.setText(verificationDialogViewModel.message);
            titleView.setText(title);
            negativeButton.setText(2132018389);
            positiveButton.setText(2132018390);

            // Ordinal 1 reveals the email input, replaces both button texts, and routes the
            // positive button through EmailSubmitListener for validation. Ordinal 0 keeps the
            // default texts.
            switch (OrdinalUtils.toOrdinal(verificationDialogViewModel.type)) {
                case 0:
                    positiveButton.setOnClickListener(new DialogButtonListener(this, verificationDialogViewModel, dialog));
                    break;
                case 1:
                    inputLayout.setVisibility(View.VISIBLE);
                    negativeButton.setText(android.R.string.cancel);
                    positiveButton.setText(2132018409);
                    inputLayout.setHint(context.getString(2132018395));
                    positiveButton.setOnClickListener(new EmailSubmitListener(this, emailField, verificationDialogViewModel, dialog, inputLayout));
                    break;
            }

            dialog.show();
        }
    }
}
