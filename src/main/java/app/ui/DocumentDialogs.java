/*
 * Renders the AU BECS mandate text and the "document required" alert. DocumentMessage formats the
 * mandate string with the merchant name and draws it as HTML. DocumentRequiredDialog resolves a
 * DocumentViewModel, either the one passed in or one created from the current ViewModelStoreOwner.
 * It then reads translated strings and the visibility flag as state and builds cached dismiss,
 * close and confirm actions before showing AppDialogs.AlertDialog. Both functions register a
 * restart block after drawing or skipping.
 */
package app.ui;

import tormevan.app.R;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import documents.DocumentViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;
import localization.Localizer;
import translations.Translations;

public abstract class DocumentDialogs {
    public static final void DocumentMessage(ui.mandate.AuBecsDebitMandateTextElement mandateElement, Q0.q_2 modifier, E0.m_2 composerScope, int changed) {
        int dirty;
        E0.q_2 composerImpl = (E0.q_2) composerScope;
        composerImpl.Y(1258453288);
        // Bit pairs are 4/2 for mandateElement and 32/16 for modifier. For example, changed 0 with
        // both checks true gives dirty 36, and 36 & 19 is 0, so the text is drawn.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(mandateElement) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        if ((dirty & 19) != 18 || !composerImpl.C()) {
            String merchantName = mandateElement.getMerchantName();
            // A missing merchant name becomes an empty string, so formatting never receives null.
            if (merchantName == null) {
                merchantName = "";
            }
            // dirty & 112 passes only the modifier bits on to Html.
            paymentui.HtmlKt.Html(app.ui.compose.Q3_2.b(R.string.au_becs_mandate, new Object[]{merchantName}, composerImpl), modifier, null, ((paymentui.PaymentColors) composerImpl.k(paymentui.PaymentTheme.LocalColors)).subtitle, ((v0.b2_2) composerImpl.k(v0.c2_2.b)).j, false, null, 0, null, composerImpl, dirty & 112, 484);
        } else {
            composerImpl.P();
        }
        DocumentMessageRestart restartBlock = new DocumentMessageRestart(mandateElement, modifier, changed);
        E0.t0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = restartBlock;
        }
    }

    public static final void DocumentRequiredDialog(DocumentViewModel viewModel, E0.m_2 composerScope, int changed) {
        DocumentViewModel resolvedViewModel;
        E0.q_2 composerImpl = (E0.q_2) composerScope;
        composerImpl.Y(-881083745);
        // When bits 1–2 of changed are clear they are forced to 2, so the viewModel argument is
        // never checked for change. Skipping then depends only on C().
        if ((((changed & 6) == 0 ? changed | 2 : changed) & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            resolvedViewModel = viewModel;
        } else {
            composerImpl.R();
            // If bit 1 of changed is set and A() is false, the caller's viewModel is kept.
            // Otherwise a new one is resolved below.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
                resolvedViewModel = viewModel;
            } else {
                composerImpl.X(1890788296);
                ViewModelStoreOwner owner = V2.b_2.a(composerImpl);
                if (owner == null) {
                    // Without a ViewModelStoreOwner, composition stops with IllegalStateException.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Ne.f_2 factory = h7.x2_2.b(owner, composerImpl);
                composerImpl.X(1729797275);
                // Uses the owner's default creation extras when it offers them, otherwise
                // CreationExtras.Empty.
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                // Replaces the argument with an instance obtained for DocumentViewModel.class from
                // the owner, the factory and the creation extras.
                ViewModel model = app.ui.compose.F3_2.b(DocumentViewModel.class, owner, factory, defaultViewModelCreationExtras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                resolvedViewModel = (DocumentViewModel) model;
            }
            composerImpl.q();
            // Translations are read as state, so a new translation set triggers recomposition with
            // the updated title, description and button texts.
            E0.Y0_2 translations = h7.g3_2.e(resolvedViewModel.translationRepository.getTranslations(), composerImpl);
            String title = Localizer.getString((Translations) translations.getValue(), "alert.document.required.title", composerImpl);
            String description = Localizer.getString((Translations) translations.getValue(), "alert.document.required.description", composerImpl);
            String confirmText = Localizer.getString((Translations) translations.getValue(), "alert.document.required.confirm", composerImpl);
            String closeText = Localizer.getString((Translations) translations.getValue(), "close.button", composerImpl);
            // The dialog's visible flag follows showDocumentRequiredDialog through this state.
            E0.Y0_2 dialogVisible = h7.g3_2.e(resolvedViewModel.showDocumentRequiredDialog, composerImpl);
            Activity activity = ContextUtils.findActivity((Context) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext()));
            composerImpl.W(-1182729309);
            Object remembered = composerImpl.L();
            E0.T_2 empty = E0.l.a;
            // The emoji is chosen once by SDK level, SDK 32 or above taking the first string, and
            // is then reused from the slot.
            if (remembered == empty) {
                String emojiText = (Build.VERSION.SDK_INT >= 32) ? "\ud83e\udeaa" : "\ud83d\udd16";
                remembered = emojiText;
                composerImpl.g0(emojiText);
            }
            String emoji = (String) remembered;
            composerImpl.p(false);
            composerImpl.W(-1182725982);
            boolean dismissInvalid = composerImpl.h(resolvedViewModel);
            Object dismissReference = composerImpl.L();
            // The dismiss and close references both target onDismissRequest on the same view
            // model. Each is cached in its own group and rebuilt when the view model check is true
            // or the slot holds E0.l.a.
            if (dismissInvalid || dismissReference == empty) {
                dismissReference = new DismissRequestReference(0, resolvedViewModel, DocumentViewModel.class, "onDismissRequest", "onDismissRequest()V", 0);
                composerImpl.g0(dismissReference);
            }
            KFunction dismissFunction = (KFunction) dismissReference;
            composerImpl.p(false);
            boolean booleanValue = ((Boolean) dialogVisible.getValue()).booleanValue();
            composerImpl.W(-1182714174);
            boolean closeInvalid = composerImpl.h(resolvedViewModel);
            Object closeReference = composerImpl.L();
            if (closeInvalid || closeReference == empty) {
                closeReference = new DismissRequestReference(0, resolvedViewModel, DocumentViewModel.class, "onDismissRequest", "onDismissRequest()V", 0);
                composerImpl.g0(closeReference);
            }
            KFunction closeFunction = (KFunction) closeReference;
            composerImpl.p(false);
            Function0 onDismiss = (Function0) dismissFunction;
            Function0 onClose = (Function0) closeFunction;
            composerImpl.W(-1182720376);
            // The confirm action captures both the view model and the activity, so a change in
            // either rebuilds it.
            boolean confirmInvalid = composerImpl.h(resolvedViewModel) | composerImpl.h(activity);
            Object confirmAction = composerImpl.L();
            if (confirmInvalid || confirmAction == empty) {
                confirmAction = new DocumentConfirmAction(resolvedViewModel, activity);
                composerImpl.g0(confirmAction);
            }
            Function0 onConfirm = (Function0) confirmAction;
            composerImpl.p(false);
            // The dialog receives the resolved visibility, the same onDismissRequest handler for
            // both dismissal and the close button, and the DocumentConfirmAction for the confirm
            // button.
            AppDialogs.AlertDialog(onDismiss, emoji, null, title, 0L, description, 0L, null, closeText, onClose, confirmText, onConfirm, 0L, booleanValue, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
        }
        E0.t0_2 scope = composerImpl.u();
        if (scope != null) {
            // The restart block captures resolvedViewModel, not the original argument, so a
            // restarted call reuses the instance resolved here.
            scope.d = new DocumentRequiredDialogRestart(resolvedViewModel, changed);
        }
    }
}
