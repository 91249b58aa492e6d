/*
 * Runs a file upload on the IO dispatcher and then fills the activity's result panel according to
 * which ConvertResult came back. Saved files get a size and location line plus open and share
 * buttons, and check results get their summary lines. Converted text gets a copy button, and
 * failures get an alert with a retry action. Click listeners are set again on each call, so only
 * the latest result's handlers stay attached.
 */
package app.tool

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.zenroro.app.R
import com.zenroro.app.ToolActivity
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ToolActivity.showResultDialog(endpoint: String, files: List<Pair<String, PickedFile>>, extraFields: Map<String, String>) {
// The coroutine suspends here while the upload runs off the main thread and resumes on the
// caller's dispatcher, so the activity may have closed in the meantime.
val result = withContext(Dispatchers.IO) { uploadFiles(files, this@showResultDialog, extraFields, endpoint) }
// Skip all UI updates if the activity is already going away.
if (isFinishing || isDestroyed) return
setBusy(false)
when (result) {
is FileResult -> {
val saved = result.saved
binding.tvResultTitle.text = getString(R.string.saved_title, saved.fileName)
binding.tvResultDetail.text = buildString {
val sizeLabel = when {
saved.sizeBytes >= 1024 * 1024 -> String.format(Locale.US, "%.1f MB", saved.sizeBytes / (1024.0 * 1024))
saved.sizeBytes >= 1024 -> String.format(Locale.US, "%.0f KB", saved.sizeBytes / 1024.0)
else -> "${saved.sizeBytes} B"
}
append(sizeLabel)
append("  |  ")
append(getString(if (saved.inPublicDownloads) R.string.location_downloads else R.string.location_app_folder))
// The report block and its blank-line separator are added only when the report is non-null and has
// at least one line.
result.report?.takeIf { it.isNotEmpty() }?.let { lines ->
append("\n\n")
append(lines.joinToString("\n"))
}
}
binding.btnOpen.visibility = View.VISIBLE
binding.btnOpen.setOnClickListener(ShareListener(this, saved, 0))
binding.btnShare.visibility = View.VISIBLE
binding.btnShare.setOnClickListener(ShareListener(this, saved, 1))
binding.btnCopy.visibility = View.GONE
showProgressDelayed()
}
is JsonResult -> {
binding.tvResultTitle.text = getString(R.string.check_result_title)
// An empty summary list falls back to the no-errors string, the same as a null one would with this
// chain.
binding.tvResultDetail.text = result.summary.takeIf { it.isNotEmpty() }?.joinToString("\n") ?: getString(R.string.no_errors_found)
binding.btnOpen.visibility = View.GONE
binding.btnShare.visibility = View.GONE
binding.btnCopy.visibility = View.GONE
showProgressDelayed()
}
is TextResult -> {
binding.tvResultTitle.text = getString(R.string.converted_title)
binding.tvResultDetail.text = result.text
binding.btnOpen.visibility = View.GONE
binding.btnShare.visibility = View.GONE
binding.btnCopy.visibility = View.VISIBLE
binding.btnCopy.setOnClickListener(ActionClickListener(this, 1, result))
showProgressDelayed()
}
is FailureResult -> {
// The rate-limit line is added only when the server supplied a retry delay; the delay is truncated
// to whole seconds by toInt.
val suffix = result.retryAfterSeconds?.let { "\n" + getString(R.string.rate_limited, it.toInt()) } ?: ""
AlertDialog.Builder(this)
.setTitle(R.string.error_title)
.setMessage(result.message + suffix)
.setPositiveButton(R.string.retry, ConfirmClickListener(1, this))
.setNegativeButton(android.R.string.ok, null)
.show()
}
}
}

/** ToolActivity's coroutine block that runs one tool request and shows its result. */
class ResultDialogCoroutine(
    private val activity: ToolActivity,
    private val endpoint: String,
    private val files: List<Pair<String, PickedFile>>,
    private val extraFields: Map<String, String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.showResultDialog(endpoint, files, extraFields)
}
