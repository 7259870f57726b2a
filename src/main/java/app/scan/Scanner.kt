package app.scan

import app.validation.Validator
import kotlinx.coroutines.flow.MutableStateFlow

/** A scanned code: its raw bytes and format (4096 aztec). */
class Barcode(private val raw: ByteArray?, val format: Int) {
    fun bytes() = raw
}

class ScanResult(val barcode: Barcode)

/** Gets the text and type ("qr", "aztec") of each scanned code. */
class ScanCallback(val onScan: (String, String) -> Unit)

/** The card scanner: offered on a field while [state] (scanning available) is true; a failed scan turns it off. */
class ScanController(available: Boolean) : Validator {
    val state = MutableStateFlow(available)
    override fun isSupported(key: String?, config: Any?) = state.value
}
