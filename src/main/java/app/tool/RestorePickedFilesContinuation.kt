/*
 * Rebuilds each file field's list from URI strings saved under picked_files_ plus the field key,
 * resolving them on the IO dispatcher.
 */
package app.tool

import android.net.Uri
import android.os.Bundle
import com.zenroro.app.ToolActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Re-adds the files whose URIs were saved in the bundle for each file field
internal suspend fun restorePickedFiles(a: ToolActivity, st: Bundle) {
    for (key in a.pickedFiles.keys.map { it as String }) {
        val uriStrings = st.getStringArrayList("picked_files_$key")
        // Entries whose parse throws are dropped, and a missing key yields an empty list, so that
        // field is skipped.
        val uris = uriStrings?.mapNotNull { runCatching { Uri.parse(it) }.getOrNull() } ?: emptyList()
        if (uris.isNotEmpty()) {
            val resolved: List<PickedFile> = withContext(Dispatchers.IO, ResolveFilesAltCoroutine(uris, a, null) as suspend CoroutineScope.() -> List<PickedFile>)
            @Suppress("UNCHECKED_CAST")
            (a.pickedFiles.getValue(key) as MutableList<PickedFile>).addAll(resolved)
            a.refreshChips(key)
        }
    }
}

/** ToolActivity's coroutine block that runs restorePickedFiles. */
class RestorePickedFilesContinuation(
    private val activity: ToolActivity,
    private val state: Bundle,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = restorePickedFiles(activity, state)
}
