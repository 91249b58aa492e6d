/*
 * Brings both picker result shapes to a list for onFilesPicked: kind 0 receives a single Uri that
 * may be null, and any other kind receives a List.
 */
package app.tool;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.zenroro.app.ToolActivity;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Receives picker results: a single file or a list of files. */
public final class ToolPickCallback implements ActivityResultCallback{
	public final int kind;
	public final ToolActivity activity;
	public ToolPickCallback(ToolActivity activity, int kind){
		this.kind = kind;
		this.activity = activity;
	}
	@Override
	public final void onActivityResult(Object o){
		ToolActivity activity = this.activity;
		switch(kind){
			// A null Uri passes an empty list; otherwise a list of the one uri.
			case 0: { Uri uri=(Uri)o; activity.onFilesPicked(uri!=null? CollectionsKt.listOf(uri) : CollectionsKt.emptyList()); break; }
			default: { List uris=(List)o; activity.onFilesPicked(uris); }
		}
	}
}
