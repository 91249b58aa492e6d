/*
 * Resolves newly picked files on the IO dispatcher, then filters them into one field's list and
 * refreshes that field's chips. A single-file field is cleared so the new pick replaces it, while
 * a multi-file field keeps its earlier picks.
 */
package app.tool

import android.net.Uri
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.zenroro.app.ToolActivity
import com.zenroro.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.NoSuchElementException

// Resolves the picked files and adds those that pass the extension and size checks to the field's list
internal suspend fun addFiles(a: ToolActivity, key: String, picked: List<Uri>) {
    val resolved: List<PickedFile> = withContext(Dispatchers.IO, ResolveFilesCoroutine(picked, a, null) as suspend CoroutineScope.() -> List<PickedFile>)
    @Suppress("UNCHECKED_CAST")
    val list = a.pickedFiles.getValue(key) as MutableList<PickedFile>
    val multi = a.tool.multiFile && key == a.tool.fileField
    if (!multi) list.clear()

    for (f in resolved) {
        // duplicate check
        if (list.any { it.uri == f.uri }) continue
        val ext = f.displayName.substringAfterLast('.', "").lowercase()
        if (a.tool.fileExtensions.none { (it as String).equals(ext, ignoreCase = true) }) {
            Toast.makeText(a, a.getString(R.string.wrong_file_type, a.tool.fileExtensions.joinToString(", ")), Toast.LENGTH_LONG).show(); continue
        }
        // 4194304 bytes is 4 MiB, and larger files are rejected with a toast.
        if (f.sizeBytes > 4194304L) {
            Toast.makeText(a, R.string.file_too_large, Toast.LENGTH_LONG).show(); continue
        }
        list.add(f)
    }
    if (multi && list.size > 50) {
        Toast.makeText(a, R.string.too_many_files, Toast.LENGTH_LONG).show()
        // Trimming from the end drops the newest picks, so 48 listed plus 5 added keeps the first
        // 50.
        while (list.size > 50) {
            if (list.isEmpty()) throw NoSuchElementException("List is empty.")
            list.removeAt(list.lastIndex)
        }
    }
    a.refreshChips(key)
}

/** ToolActivity's coroutine block that runs addFiles for the picked Uris. */
class AddFilesContinuation(
    private val activity: ToolActivity,
    private val key: String,
    private val picked: List<Uri>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addFiles(activity, key, picked)
}
