/*
 * ConverterFragment's conversion run: sends the text to the converter server, then unlocks the
 * tab and shows the converted text, or the failure dialog.
 */
package app.tool

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConvertCoroutine(
    private val mode: String,
    private val input: String,
    private val fragment: ConverterFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = submitRequest(mode, input)
        fragment.converting = false
        val binding = fragment.binding ?: return
        binding.progressBar.visibility = View.GONE
        binding.convertButton.isEnabled = true
        when (result) {
            is TextResult -> {
                binding.outputText.text = result.text
                binding.outputCard.visibility = View.VISIBLE
                binding.bijoyNotice.visibility = if (mode == "unicode-to-bijoy") View.VISIBLE else View.GONE
            }
            is FailureResult -> ConverterFragment.showFailureDialog(fragment, result)
        }
    }
}
