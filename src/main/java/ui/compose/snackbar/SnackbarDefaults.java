package ui.compose.snackbar;

import tokens.Dimens;

import runtime.ComposerImpl;
import runtime.ComposerScope;
import runtime.EmptyComposerKey;
import runtime.ScopeUpdate;

import lambdas.Lambdas;

import modifier.Modifier;
import modifier.ModifierCompanion;

import graphics.TextStyle;

import app.ui.StringRes;

import semantics.ClickableModifier;

import kotlin.jvm.functions.Function1;

public final class SnackbarDefaults {

    public static final SnackbarDefaults instance = new SnackbarDefaults();
    public static final float maxWidth;

    static {
        float min = Dimens.height;
        float max = Dimens.limit;
        // maxWidth is always 640, whatever the Dimens values are.
        maxWidth = 640;
    }

    public final void renderMessage(
            Modifier modifier,
            float horizontalPadding,
            float verticalPadding,
            TextStyle textStyle,
            long containerColor,
            ComposerScope composerScope,
            final int changed
    ) {
        final ComposerImpl composerImpl = (ComposerImpl) composerScope;
        // Every path must reach endRestartGroup below, or the group nesting breaks.
        composerImpl.startRestartGroup(-1364277227);
        int n = changed | 0x1B6;
        if ((changed & 0xC00) == 0x0) {
            n = changed | 0x5B6;
        }
        Modifier modifier2;
        TextStyle defaultTextStyle;
        // The body is skipped only when the masked flag bits equal 0x2492 and the composer allows
        // skipping. Otherwise it recomposes.
        if ((((changed & 0x6000) == 0x0 ? n | 0x2000 : n) & 0x2493) == 0x2492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
            defaultTextStyle = textStyle;
        } else {
            composerImpl.startDefaults();
            // If bit 0 of changed is set and the defaults are still valid, the caller's arguments
            // are kept. Otherwise all five parameters are replaced by defaults, whatever was
            // passed.
            if ((changed & 0x1) != 0x0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifier2 = modifier;
                defaultTextStyle = textStyle;
            } else {
                modifier2 = ModifierCompanion.INSTANCE;
                horizontalPadding = Dimens.width;
                verticalPadding = Dimens.height;
                defaultTextStyle = ((LocalContent) composerImpl.consume(LocalDensity.key)).defaultStyle;
                containerColor = ColorUtils.resolve(composerImpl, 19);
            }
            composerImpl.endDefaults();
            final String a2 = StringRes.get(composerImpl, R.string.mock_10);
            final Modifier m = androidx.compose.foundation.layout.a_2.n(modifier2, 0.0f, Spacing.vertical, 1);
            // The click callback is rebuilt only when the resolved string changes or nothing is
            // remembered yet.
            final boolean g = composerImpl.changed(a2);
            Object l = composerImpl.rememberedValue();
            if (g || l == EmptyComposerKey.EMPTY) {
                l = new ActionCallback(a2, 1);
                composerImpl.updateRememberedValue(l);
            }
            SurfaceButton.render(ClickableModifier.withProperties(m, false, (Function1) l), defaultTextStyle, containerColor, 0L, 0.0f, 0.0f, null,
                    Lambdas.create(-1039573072, composerImpl, new SizedContent(horizontalPadding, verticalPadding)), composerImpl, 12582912, 120);
        }
        final ScopeUpdate scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block receives the resolved modifier and text style with the original
            // changed flags, so a restart reproduces this call.
            scopeUpdate.updateBlock = new RenderMessageRestart(this, modifier2, horizontalPadding, verticalPadding, defaultTextStyle, containerColor, changed);
        }
    }
}
