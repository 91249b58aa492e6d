/*
 * Resolves newly picked files on the IO dispatcher, then filters them into one field's list and
 * refreshes that field's chips. A single-file field is cleared so the new pick replaces it, while
 * a multi-file field keeps its earlier picks.
 */
package app.tool

import android.widget.Toast
import com.zenroro.app.ToolActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.NoSuchElementException

// Resolves the picked files and adds those that pass the extension and size checks to the field's list
internal suspend fun addFiles(a: ToolActivity, key: String, picked: List<PickedFile>) {
    val resolved: List<PickedFile> = withContext(Dispatchers.IO, ResolveFilesCoroutine(picked, a))
    val list = a.pickedFiles.getValue(key)
    val multi = a.tool.multiFile && key == a.tool.fileField
    if (!multi) list.clear()

    for (f in resolved) {
        // duplicate check
        if (list.any { it.uri == f.uri }) continue
        val ext = m1.g.T(f.displayName, "").lowercase()
        if (a.tool.fileExtensions.none { m1.o_2.B(it, ext) }) {
            Toast.makeText(a, a.getString(2131755232, a.tool.fileExtensions.joinToString(", ")), Toast.LENGTH_LONG).show(); continue
        }
        // 4194304 bytes is 4 MiB, and larger files are rejected with a toast.
        if (f.sizeBytes > 4194304L) {
            Toast.makeText(a, 2131755078, Toast.LENGTH_LONG).show(); continue
        }
        list.add(f)
    }
    if (multi && list.size > 50) {
        Toast.makeText(a, 2131755228, Toast.LENGTH_LONG).show()
        // Trimming from the end drops the newest picks, so 48 listed plus 5 added keeps the first
        // 50.
        while (list.size > 50) {
            if (list.isEmpty()) throw NoSuchElementException("List is empty.")
            list.removeAt(list.lastIndex)
        }
    }
    a.refreshChips(key)
}
