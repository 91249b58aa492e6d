/*
 * Runs one of three click actions chosen by kind. Kind 0 opens a file picker for a field, kind 1
 * copies a text result to the clipboard, and any other kind hands a tool definition to a callback.
 * Owner and payload are cast to the types that kind needs, so a mismatched pair throws on click.
 */
package app.tool

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.zenroro.app.ToolActivity

class ActionClickListener(
    private val owner: Any,
    private val kind: Int,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // pick
                val a = owner as ToolActivity
                val key = payload as String
                a.activePickerField = key
                val mime = ToolActivity.mimeTypesFor(a.tool.fileExtensions)
                // Only the tool's main file field on a multi-file tool gets the multi-select
                // picker, and every other field picks one file.
                if (a.tool.multiFile && key == a.tool.fileField) a.multiFilePicker.launch(mime) else a.singleFilePicker.launch(mime)
            }
            1 -> { // copy
                val a = owner as ToolActivity
                (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("ZenroRo", (payload as TextResult).text))
                Toast.makeText(a, "\u0995\u09aa\u09bf \u09b9\u09af\u09bc\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show()
            }
            else -> { // hand the tool to the callback
                @Suppress("UNCHECKED_CAST")
                val a = owner as (ToolDef) -> Unit
                a(payload as ToolDef)
            }
        }
    }
}
