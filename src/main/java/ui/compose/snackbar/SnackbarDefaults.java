/*
 * Holds snackbar defaults and a composable that draws a message surface. When the caller's flags
 * ask for defaults, it resolves the modifier, paddings, shape and container color from theme
 * values. It then builds a modifier labelled with semantics from a string resource and hands
 * content sized by the paddings to SurfaceButton. The method follows Compose's restart-group
 * protocol, so the start and end group calls must stay paired and the restart block must get the
 * resolved arguments.
 */
package ui.compose.snackbar;

import tokens.Dimens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.material.Shapes;
import androidx.compose.material.ShapesKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

public final class SnackbarDefaults {

    public static final SnackbarDefaults instance = new SnackbarDefaults();
    public static final float maxWidth;

    static {
        // Assigned once in the static initializer, so every use of maxWidth sees 640.
        maxWidth = 640;
    }

    public final void renderMessage(
            Modifier modifier,
            float horizontalPadding,
            float verticalPadding,
            Shape shape,
            long containerColor,
            Composer composer,
            final int changed
    ) {
        composer.startRestartGroup(-1364277227);
        int n = changed | 0x1B6;
        if ((changed & 0xC00) == 0x0) {
            n = changed | 0x5B6;
        }
        Modifier modifier2;
        Shape resolvedShape;
        // When the change-flag test shows nothing to recompute and the composer is skipping, the
        // body is skipped and the passed-in modifier and shape are kept for the restart block.
        if ((((changed & 0x6000) == 0x0 ? n | 0x2000 : n) & 0x2493) == 0x2492 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            resolvedShape = shape;
        } else {
            composer.startDefaults();
            // If this flag test passes and the defaults are still valid, the caller's arguments
            // stand; otherwise the modifier, both paddings, the shape and the container color are
            // all replaced, including ones the caller supplied.
            if ((changed & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                modifier2 = modifier;
                resolvedShape = shape;
            } else {
                modifier2 = Modifier.Companion;
                horizontalPadding = Dimens.width;
                verticalPadding = Dimens.height;
                resolvedShape = ((Shapes) composer.consume(ShapesKt.getLocalShapes())).getSmall();
                containerColor = ColorUtils.resolve(composer, 19);
            }
            composer.endDefaults();
            final String a2 = StringResources_androidKt.stringResource(R.string.mock_10, composer, 0);
            final Modifier m = androidx.compose.foundation.layout.a_2.n(modifier2, 0.0f, Spacing.vertical, 1);
            // The semantics callback is remembered and rebuilt only when the resolved string
            // changes, so recompositions with the same text reuse one ActionCallback.
            final boolean g = composer.changed(a2);
            Object l = composer.rememberedValue();
            if (g || l == Composer.Companion.getEmpty()) {
                l = new ActionCallback(a2, 1);
                composer.updateRememberedValue(l);
            }
            // SizedContent captures the resolved paddings, so the remembered inner lambda lays out
            // its content with the defaults when they were applied.
            SurfaceButton.render(SemanticsModifierKt.semantics(m, false, (Function1) l), resolvedShape, containerColor, 0L, 0.0f, 0.0f, null,
                    ComposableLambdaKt.rememberComposableLambda(-1039573072, true, new SizedContent(horizontalPadding, verticalPadding), composer, 54), composer, 12582912, 120);
        }
        final ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block receives the resolved modifier and shape with the original
            // changed flags, so a restart reproduces this call.
            scopeUpdate.updateScope(new RenderMessageRestart(this, modifier2, horizontalPadding, verticalPadding, resolvedShape, containerColor, changed));
        }
    }
}
