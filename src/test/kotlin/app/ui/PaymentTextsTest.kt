/*
 * Renders the payment text composables under Robolectric and reads their semantics. It covers the
 * AffirmContent and AfterpayContent texts, their styling under a MaterialTheme, ordinal mappings,
 * the locale-dependent AfterpayContent text and its info link, and the mandate text with and
 * without a merchant name. It also covers the document dialog, whose visibility is held in
 * DocumentViewModel.
 */
package app.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import app.form.IdentifierSpec
import documents.DocumentViewModel
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.*
import ui.mandate.AuBecsDebitMandateTextElement

@RunWith(RobolectricTestRunner::class)
class PaymentTextsTest {
    @Composable private fun composer() = E0.q_2(currentComposer)
    private val afterpay = form.AfterpayClearpayHeaderElement(IdentifierSpec("afterpay"))
    private val payIn4 = "Pay in 4 interest-free payments with "

    @Test fun affirmShowsItsTextWithTheLogo() {
        assertEquals(listOf("Pay over time with Affirm"), showCompose { AffirmSection.AffirmContent(Q0.n_2.a, composer(), 0) }.texts())
    }

    @Test fun paymentTextsFollowTheMaterialTheme() {
        val root = showCompose {
            MaterialTheme(darkColors(), Typography(h6 = TextStyle(fontSize = 40.sp))) {
                Column { AffirmSection.AffirmContent(Q0.n_2.a, composer(), 0); AfterpayInfo.AfterpayContent(true, afterpay, Q0.n_2.a, composer(), 0) }
            }
        }
        // Each text's GetTextLayoutResult action fills a list with its layout, whose input style
        // carries the font size; both texts must take the theme's 40 sp h6.
        val sizes = root.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.GetTextLayoutResult) }
            .map { get -> mutableListOf<TextLayoutResult>().also { get.action!!(it) }.single().layoutInput.style.fontSize }
        assertEquals(listOf(40.sp, 40.sp), sizes)
        // on a dark surface the Afterpay logo is drawn through a colour filter
        val logo = root.semanticsOwner.getAllSemanticsNodes(false).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Afterpay") }
        // The filter is only visible through the modifier's toString, so the check matches on the
        // class name.
        assertTrue(logo.layoutInfo.getModifierInfo().any { "BlendModeColorFilter" in it.modifier.toString() })
    }

    @Test fun ordinalsMapToTheNextOneOrZero() {
        // AffirmSection gives the next ordinal for 0, 14 and 16 but 0 for 15 and -1, while
        // AfterpayInfo does so only for 13.
        assertEquals(listOf(1, 15, 0, 17, 0), listOf(0, 14, 15, 16, -1).map(AffirmSection::mapOrdinal))
        assertEquals(listOf(14, 0), listOf(13, 14).map(AfterpayInfo::mapOrdinal))
    }

    @Test fun afterpayShowsClearpayInBritainAfterpayElsewhereAndOpensTheInfoPage() {
        // The default locale is process-wide, so the test sets it explicitly before each render.
        Locale.setDefault(Locale.UK)
        val root = showCompose { AfterpayInfo.AfterpayContent(true, afterpay, Q0.n_2.a, composer(), 0) }
        assertEquals(listOf(payIn4 + "Clearpay\u00a0ⓘ"), root.texts())
        // Clicking the text starts an activity for the UK info page.
        click(root.byText(payIn4 + "Clearpay\u00a0ⓘ"))
        assertEquals("https://static.afterpay.com/modal/en_GB.html", shadowOf(root.view.context as ComponentActivity).nextStartedActivity.dataString)
        Locale.setDefault(Locale.US)
        // Under the US locale the same composable shows the other brand word.
        assertEquals(listOf(payIn4 + "Afterpay\u00a0ⓘ"), showCompose { AfterpayInfo.AfterpayContent(false, afterpay, Q0.n_2.a, composer(), 0) }.texts())
    }

    @Test fun mandateNamesTheMerchantOrNoOne() {
        val root = showCompose {
            for (name in listOf("Acme", null)) DocumentDialogs.DocumentMessage(AuBecsDebitMandateTextElement(IdentifierSpec("m"), name), Q0.n_2.a, composer(), 0)
        }
        // Only the part between "authorise" and "to debit" is compared, so a null name leaves that
        // part empty.
        assertEquals(listOf("Acme", ""), root.texts().map { it.substringAfter("authorise").substringBefore("to debit").trim() })
    }

    @Test fun documentDialogShowsTranslationsAndClosesOrConfirmsThroughItsViewModel() {
        val root = showCompose { DocumentDialogs.DocumentRequiredDialog(null, composer(), 0) }
        val activity = root.view.context as ComponentActivity
        val vm = ViewModelProvider(activity)[DocumentViewModel::class.java]
        // Each call sets the flag, idles so that the dialog opens, and returns the compose root of
        // the newest dialog's window.
        fun show() = vm.showDocumentRequiredDialog.run { value = true; idle(); composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!! }
        val texts = listOf("Document required", "Please add a document to continue.", "Close", "Add document")
        // One extra leading text comes before the four translated ones.
        assertEquals(listOf("\ud83e\udeaa") + texts, show().texts())
        // The dialog is reopened before each click because either button hides it.
        click(show().byText("Close"))
        assertFalse(vm.showDocumentRequiredDialog.value)
        // Confirming also clears the flag and starts an ACTION_OPEN_DOCUMENT intent.
        click(show().byText("Add document"))
        assertFalse(vm.showDocumentRequiredDialog.value)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivity.action)
    }
}
