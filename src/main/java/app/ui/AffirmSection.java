/*
 * Renders the Affirm promotional message as HTML with the Affirm logo embedded, and maps ordinals
 * to shifted integer codes. AffirmContent works out change bits for its modifier, then either
 * draws the text through paymentui.HtmlKt.Html or skips it. In both cases it finishes by
 * registering an AffirmContentRestart that holds the original arguments.
 */
package app.ui;

import tormevan.app.R;

import java.util.Collections;
import java.util.Map;

public abstract class AffirmSection {
    public static final void AffirmContent(Q0.q_2 modifier, E0.m_2 composerScope, int changed) {
        int dirty;
        E0.q_2 composerImpl = (E0.q_2) composerScope;
        composerImpl.Y(1603052936);
        // If bits 1–2 of changed are clear, dirty takes 4 or 2 depending on
        // composerImpl.f(modifier). For example, changed 0 with f returning true gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when dirty's low two bits equal exactly 2 and C() returns true.
        // With dirty 4, 4 & 3 is 0, so the message is drawn.
        if ((dirty & 3) != 2 || !composerImpl.C()) {
            String stringResource = app.ui.compose.Q3_2.c(composerImpl, R.string.affirm_message);
            Map iconResources = Collections.singletonMap("affirm", new paymentui.EmbeddableImage(R.drawable.affirm_logo, R.string.affirm_logo_description, null));
            long textColor = ((paymentui.PaymentColors) composerImpl.k(paymentui.PaymentTheme.LocalColors)).subtitle;
            y1.J_2 textStyle = ((v0.b2_2) composerImpl.k(v0.c2_2.b)).f;
            // dirty << 3 & 112 moves the modifier bits into the 16–64 range. For example, dirty 4
            // becomes 32.
            paymentui.HtmlKt.Html(stringResource, modifier, iconResources, textColor, textStyle, false, null, 0, null, composerImpl, dirty << 3 & 112, 480);
        } else {
            composerImpl.P();
        }
        AffirmContentRestart restartBlock = new AffirmContentRestart(modifier, changed);
        E0.t0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = restartBlock;
        }
    }

    /**
     * Returns ordinal + 1 for 0 through 14 and returns 17 for 16. Ordinal 15, negatives and values
     * above 16 fall to default and give 0.
     */
    public static int mapOrdinal(int ordinal) {
        switch (ordinal) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 16:
                return 17;
            default:
                return 0;
        }
    }
}
