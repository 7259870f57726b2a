/*
 * Renders the Afterpay or Clearpay message as clickable HTML and maps ordinals to shifted integer
 * codes. AfterpayContent collects change bits for its three arguments and rewrites the message
 * markup so the image tag points at the "afterpay" icon key. It then picks the logo by locale
 * country, builds an optional colour filter and caches a click action, then hands everything to
 * paymentui.HtmlKt.Html. The restart block it registers keeps the original arguments and changed
 * value.
 */
package app.ui;

import tormevan.app.R;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class AfterpayInfo {
    public static final void AfterpayContent(boolean enabled, form.AfterpayClearpayHeaderElement disabledInfoDialogAction, Q0.q_2 modifier, E0.m_2 composerScope, int changed) {
        int dirty;
        E0.q_2 composerImpl = (E0.q_2) composerScope;
        composerImpl.Y(-1217517664);
        // Each argument owns a bit pair: enabled uses 4/2, disabledInfoDialogAction uses 32/16 and
        // modifier uses 256/128. A pair is filled in only when the caller left it clear in
        // changed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(disabledInfoDialogAction) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        // 147 masks bit 1 plus the three low pair bits (2, 16, 128). Drawing is skipped only when
        // all three arguments got their low value and C() returns true.
        if ((dirty & 147) != 146 || !composerImpl.C()) {
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.getLocalContext());
            String string = context.getResources().getString(R.string.afterpay_message);
            // The order of the two replacements matters. The first appends a no-break space and a
            // bold symbol after every "<img/>", and the second adds src="afterpay" so the tag
            // matches the key in iconResources. Swapped, the first pass would find no "<img/>"
            // left.
            String text = StringsKt.replace(StringsKt.replace(string, "<img/>", "<img/>\u00a0<b>\u24d8</b>", false), "<img/>", "<img src=\"afterpay\"/>", false);
            Set countries = SetsKt.setOf(new String[]{"GB", "ES", "FR", "IT"});
            F1.c_2 locales = F1.d_2.a;
            // A country of GB, ES, FR or IT selects the Clearpay logo, and the same test on the
            // next statement selects its description. Any other country, such as US, gets the
            // Afterpay pair.
            int logoRes = countries.contains(locales.getCurrent().d().a.getCountry()) ? R.drawable.clearpay_logo : R.drawable.afterpay_logo;
            int contentDescriptionRes = SetsKt.setOf(new String[]{"GB", "ES", "FR", "IT"}).contains(locales.getCurrent().d().a.getCountry())
                    ? R.string.clearpay_logo_description : R.string.afterpay_logo_description;
            X0.m_2 colorFilter;
            // When shouldUseDarkDynamicColor is true the logo gets no filter. Otherwise it is
            // tinted with X0.v_2.f using mode 5.
            if (paymentui.PaymentTheme.shouldUseDarkDynamicColor(((v0.N_2) composerImpl.k(v0.P_2.a)).i())) {
                colorFilter = null;
            } else {
                long color = X0.v_2.f;
                ColorFilter filter;
                // On SDK 29 and newer the filter comes from X0.n_2.a.a. Older builds construct a
                // PorterDuffColorFilter from the converted ARGB colour and mode.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = X0.n_2.a.a(color, 5);
                } else {
                    int argb = X0.W_2.M(color);
                    PorterDuff.Mode mode = X0.W_2.Q(5);
                    filter = new PorterDuffColorFilter(argb, mode);
                }
                colorFilter = new X0.m_2(color, 5, filter);
            }
            Map iconResources = Collections.singletonMap("afterpay", new paymentui.EmbeddableImage(logoRes, contentDescriptionRes, colorFilter));
            long textColor = ((paymentui.PaymentColors) composerImpl.k(paymentui.PaymentTheme.LocalColors)).subtitle;
            y1.J_2 textStyle = ((v0.b2_2) composerImpl.k(v0.c2_2.b)).f;
            y1.B_2 spanStyle = new y1.B_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
            composerImpl.W(1671753985);
            // The ShowAfterpayInfo click action is stored and reused across passes. It is rebuilt
            // only when either check on the action or the context is true, or when the slot holds
            // E0.l.a.
            boolean invalid = composerImpl.h(disabledInfoDialogAction) | composerImpl.h(context);
            Object remembered = composerImpl.L();
            if (invalid || remembered == E0.l.a) {
                remembered = new paymentui.ShowAfterpayInfo(disabledInfoDialogAction, context);
                composerImpl.g0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.p(false);
            // dirty >> 3 & 112 moves modifier's 256/128 down to 32/16. dirty << 15 & 458752 moves
            // enabled's 4/2 up to 131072/65536. 1572864 is added unconditionally.
            paymentui.HtmlKt.Html(text, modifier, iconResources, textColor, textStyle, enabled, spanStyle, 3, onClick, composerImpl,
                    dirty >> 3 & 112 | 1572864 | dirty << 15 & 458752, 0);
        } else {
            composerImpl.P();
        }
        E0.t0_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new AfterpayContentRestart(enabled, disabledInfoDialogAction, modifier, changed);
        }
    }

    /**
     * Returns ordinal + 1 for 0 through 13. Every other value, including negatives, gives 0.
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
            default:
                return 0;
        }
    }
}
