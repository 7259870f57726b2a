package app.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.form.J_2
import documents.DocumentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import support.byText
import support.click
import support.composeRoot
import support.idle
import support.showCompose
import support.texts
import translations.Translations
import ui.mandate.AuBecsDebitMandateTextElement

@RunWith(RobolectricTestRunner::class)
class PaymentTextsTest {
    @Composable private fun composer() = E0.q_2(currentComposer)

    @Test fun affirmShowsItsTextWithTheLogo() {
        val root = showCompose { AffirmSection.AffirmContent(Q0.n_2.a, composer(), 0) }
        assertEquals(listOf("Pay over time with Affirm"), root.texts())
    }

    @Test fun ordinalsMapToTheNextOneOrZero() {
        assertEquals(listOf(1, 15, 0, 17, 0), listOf(0, 14, 15, 16, -1).map(AffirmSection::mapOrdinal))
        assertEquals(listOf(14, 0), listOf(13, 14).map(AfterpayInfo::mapOrdinal))
    }

    @Config(qualifiers = "en-rGB")
    @Test fun afterpayShowsClearpayInBritainAndOpensTheInfoPage() {
        val root = showCompose { AfterpayInfo.AfterpayContent(true, ke.i_2(J_2("afterpay")), Q0.n_2.a, composer(), 0) }
        val text = "Pay in 4 interest-free payments with Clearpay\u00a0ⓘ"
        assertEquals(listOf(text), root.texts())
        click(root.byText(text))
        val started = shadowOf(root.view.context as ComponentActivity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://static.afterpay.com/modal/en_GB.html", started.action to started.dataString)
    }

    @Test fun afterpayShowsAfterpayElsewhere() {
        val root = showCompose { AfterpayInfo.AfterpayContent(false, ke.i_2(J_2("afterpay")), Q0.n_2.a, composer(), 0) }
        assertEquals(listOf("Pay in 4 interest-free payments with Afterpay\u00a0ⓘ"), root.texts())
    }

    @Test fun mandateNamesTheMerchantOrNoOne() {
        val root = showCompose {
            DocumentDialogs.DocumentMessage(AuBecsDebitMandateTextElement(J_2("m"), "Acme"), Q0.n_2.a, composer(), 0)
            DocumentDialogs.DocumentMessage(AuBecsDebitMandateTextElement(J_2("m"), null), Q0.n_2.a, composer(), 0)
        }
        assertEquals(listOf("Acme", ""), root.texts().map { it.substringAfter("authorise").substringBefore("to debit").trim() })
    }

    @Test fun documentDialogShowsTranslationsAndClosesOrConfirmsThroughItsViewModel() {
        val root = showCompose { DocumentDialogs.DocumentRequiredDialog(null, composer(), 0) }
        val activity = root.view.context as ComponentActivity
        val vm = ViewModelProvider(activity)[DocumentViewModel::class.java]
        vm.translationRepository.translations.value =
            Translations(mapOf("alert.document.required.title" to "Document needed", "alert.document.required.confirm" to "Add"))
        fun dialog() = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
        vm.showDocumentRequiredDialog.value = true
        idle()
        assertEquals(listOf("\ud83e\udeaa", "Document needed", "alert.document.required.description", "close.button", "Add"), dialog().texts())
        click(dialog().byText("close.button"))
        assertFalse(vm.showDocumentRequiredDialog.value)
        vm.showDocumentRequiredDialog.value = true
        idle()
        click(dialog().byText("Add"))
        assertFalse(vm.showDocumentRequiredDialog.value)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivity.action)
    }
}
