/*
 * Dispatches a click by action code: 0 starts processing with the current tool's endpoint, 1 with
 * its preview endpoint, and any other value cancels processing.
 */
package app.tool;

import android.view.View;

import com.zenroro.app.ToolActivity;
import kotlin.jvm.internal.Intrinsics;

/** Starts the tool's main or preview request, or cancels processing. */
public final class ToolActionListener implements View.OnClickListener{
	public final int action;
	public final ToolActivity activity;
	public ToolActionListener(ToolActivity activity, int action){
		this.action = action;
		this.activity = activity;
	}
	@Override
	public final void onClick(View it){
		ToolActivity activity = this.activity;
		switch(action){
			// Both start branches need activity.tool set; when it is null the branch ends in throw
			// null and startProcessing is not reached.
			case 0: { ToolDef tool=activity.tool; if(tool==null){Intrinsics.throwUninitializedPropertyAccessException("tool");throw null;} activity.startProcessing(tool.endpoint); break; }
			case 1: { ToolDef tool=activity.tool; if(tool==null){Intrinsics.throwUninitializedPropertyAccessException("tool");throw null;} activity.startProcessing(tool.previewEndpoint); break; }
			default: activity.cancelProcessing();
		}
	}
}
