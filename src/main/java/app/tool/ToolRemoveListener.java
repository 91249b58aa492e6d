/*
 * Deletes this chip's PickedFile from the list stored under key in activity.pickedFiles, then
 * redraws only that key's chips.
 */
package app.tool;

import android.view.View;

import com.zenroro.app.ToolActivity;

import java.util.HashMap;
import java.util.List;
import kotlin.collections.MapsKt;

/** Removes a picked file from its list and refreshes that list's chips. */
public final class ToolRemoveListener implements View.OnClickListener{
	public final ToolActivity activity;
	public final String key;
	public final PickedFile entry;
	public ToolRemoveListener(ToolActivity activity, String key, PickedFile entry){
		this.activity = activity;
		this.key = key;
		this.entry = entry;
	}
	@Override
	public final void onClick(View it){
		ToolActivity activity = this.activity;
		HashMap pickedFiles = activity.pickedFiles;
		String key = this.key;
		((List) MapsKt.getValue(pickedFiles,key)).remove(entry);
		// Runs after the removal, so the chips are rebuilt from the shortened list.
		activity.refreshChips(key);
	}
}
