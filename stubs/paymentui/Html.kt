// Stand-in for the payment SDK's Html text: the HTML's text, its <img src=key/> tags drawn from [images] inline.
package paymentui

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.em

/** [imageAlign] is PlaceholderVerticalAlign's value (mask bit 128: AboveBaseline); clickable through [onClick] when [enabled]. */
fun Html(
    html: String, modifier: Q0.q_2, images: Map<String, EmbeddableImage>?, color: Long, style: y1.J_2, enabled: Boolean, urlSpan: y1.B_2?,
    imageAlign: Int, onClick: (() -> Unit)?, composer: E0.q_2, changed: Int, default: Int,
) = composer.call {
    val align = with(PlaceholderVerticalAlign) {
        if (default and 128 != 0) AboveBaseline else listOf(AboveBaseline, Top, Bottom, Center, TextTop, TextBottom, TextCenter)[imageAlign - 1]
    }
    val inline = HashMap<String, InlineTextContent>()
    // Only the plain text of the HTML is kept and urlSpan is ignored, so links and styling are not
    // drawn, unlike the SDK's Html.
    val text = buildAnnotatedString {
        var at = 0
        Regex("<img src=\"?(\\w+)\"?/>").findAll(html).forEach { m ->
            append(Html.fromHtml(html.substring(at, m.range.first), 0).toString())
            val key = m.groupValues[1]
            images?.get(key)?.let { image ->
                val description = stringResource(image.contentDescription)
                appendInlineContent(key, description)
                inline[key] = InlineTextContent(Placeholder(3.em, 1.em, align)) {
                    Image(painterResource(image.id), description, Modifier.fillMaxSize(), colorFilter = image.colorFilter?.a)
                }
            }
            at = m.range.last + 1
        }
        append(Html.fromHtml(html.substring(at), 0).toString())
    }
    Text(text, if (onClick != null) modifier.clickable(enabled, onClick = onClick) else modifier, Color(color.toULong()),
        style = style.a, inlineContent = inline)
}
