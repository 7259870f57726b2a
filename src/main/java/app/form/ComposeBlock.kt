/*
 * Renders one of three kinds of form content, with kind picking the branch and enabled changing
 * what each branch shows. Every branch casts its arguments to a value, a composer and an Int flag
 * word, and may fold a bit into the flags from a composer check on that value. It then either
 * calls P() or emits content. Kind 0 passes a FieldSpec to FieldInput, kind 1 shows an optional
 * progress_bar-coloured element followed by the form_image request, and any other kind shows an
 * enabled or disabled field icon.
 */
package app.form

import B0.B2_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.ui.compose.N3_2
import app.ui.compose.O3_2

/** Composable content of this package, selected by [kind]. */
class ComposeBlock(val enabled: Boolean, val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val spec = arg1 as FieldSpec
                val currentComposer = arg2 as E0.m_2
                val flags = (arg3 as Number).toInt()
                var compositeKeyHash = flags
                // When bits 1-2 (mask 6) are clear, 4 is added if f(spec) is true and 2 otherwise,
                // so flags 16 become 20 or 18.
                if ((compositeKeyHash and 6) == 0) {
                    compositeKeyHash = compositeKeyHash or (if ((currentComposer as E0.q_2).f(spec)) 4 else 2)
                }
                // Mask 19 keeps bits 0, 1 and 4, so the test holds only for bits 1 and 4 set and
                // bit 0 clear. With flags 18 and C() true, P() is called. Flags 20 give 16 and
                // reach FieldInput with 20 and 14 = 4.
                if ((compositeKeyHash and 19) == 18 && (currentComposer as E0.q_2).C()) {
                    currentComposer.P()
                } else {
                    FieldInput(spec, enabled, null, currentComposer, compositeKeyHash and 14, 4)
                }
            }

            1 -> {
                val padding = arg1 as i0.w_2
                val currentComposer = arg2 as E0.m_2
                val flags = (arg3 as Number).toInt()
                val compositeKeyHash =
                    if ((flags and 6) == 0) flags or (if ((currentComposer as E0.q_2).f(padding)) 4 else 2) else flags
                if ((compositeKeyHash and 19) == 18 && (currentComposer as E0.q_2).C()) {
                    currentComposer.P()
                } else {
                    val composer = currentComposer as E0.q_2
                    composer.W(323408255)
                    val modifier = Q0.n_2.a
                    // The coloured element is emitted only when enabled, with a second colour from
                    // X0.v_2.c(color, 0.25f). The W/p(false) pair around it runs either way.
                    if (enabled) {
                        val color = N3_2.b(composer, R.color.progress_bar)
                        B2_2.c(
                            androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                            color, 0, X0.v_2.c(color, 0.25f), composer, 2, 24582
                        )
                    }
                    composer.p(false)
                    val fillModifier = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = i0.y_2.a(i0.m_2.e, Q0.b_2.n, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = Q0.a_2.d(composer, fillModifier)
                    val factory = p1.j_2.b
                    composer.a0()
                    // composer.O decides whether the node is created through l(factory) or j0() is
                    // called instead.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.j0()
                    }
                    E0.d_2.d0(composer, p1.j_2.f, measurePolicy)
                    E0.d_2.d0(composer, p1.j_2.e, localMap)
                    val setKeyHash = p1.j_2.g
                    // L1.b_2.q runs only when O is set or L() differs from the keyHash read from
                    // composer.P.
                    if (composer.O || composer.L() != keyHash) {
                        L1.b_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    E0.d_2.d0(composer, p1.j_2.d, materialized)
                    val localContext = LocalContext
                    val builder = b5.g_2(composer.k(localContext) as Context)
                    builder.c = R.drawable.form_image
                    val imageRequest = builder.a()
                    // With image_width_percent 40 and d() returning 300f, c_2.p gets 40 / 100.0f *
                    // 300 = 120f. Dividing by a Float keeps the fraction from rounding to 0.
                    val width = (padding as i0.x_2).d()
                    // Image size is a percentage (integer resource) of the available width
                    R4.o_2.c(
                        imageRequest,
                        androidx.compose.foundation.layout.c_2.p(
                            modifier,
                            (composer.k(localContext) as Context).resources.getInteger(R.integer.image_width_percent) / 100.0f * width
                        ),
                        Q0.b_2.e, null, null, composer, 196656, 4056
                    )
                    composer.p(true)
                }
            }

            else -> {
                val iconTint = (arg1 as X0.v_2).a
                val currentComposer = arg2 as E0.m_2
                val flags = (arg3 as Number).toInt()
                var compositeKeyHash = flags
                if ((compositeKeyHash and 6) == 0) {
                    compositeKeyHash = compositeKeyHash or (if ((currentComposer as E0.q_2).e(iconTint)) 4 else 2)
                }
                if ((compositeKeyHash and 19) == 18 && (currentComposer as E0.q_2).C()) {
                    currentComposer.P()
                } else {
                    // The flag argument moves bits 1-3 of the flag word to bits 10-12 and adds
                    // 432, so flags 4 give 2048 or 432 = 2480.
                    B0.e1_2.a(O3_2.b(if (enabled) R.drawable.ic_field_enabled else R.drawable.ic_field_disabled, currentComposer, 0),
                        null,
                        androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.a_2.p(Q0.n_2.a, 0.0f, 0.0f, 6.0f, 0.0f, 11),
                            16.0f),
                        iconTint, currentComposer, ((compositeKeyHash shl 9) and 7168) or 432, 0)
                }
            }
        }
        return Unit
    }
}
