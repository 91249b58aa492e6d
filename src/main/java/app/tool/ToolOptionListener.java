/*
 * Turns a tapped position into a value through ToolCatalog.optionValue and stores it in
 * activity.selectedValues under the field's name, then has the activity refresh its field states.
 */
package app.tool;

import android.view.View;
import android.widget.AdapterView;

import com.zenroro.app.ToolActivity;

import java.util.HashMap;

/** Listens to an option being chosen and stores its value, then refreshes the fields. */
public final class ToolOptionListener implements AdapterView.OnItemClickListener{
	public final ToolActivity activity;
	public final FieldDef fieldDef;
	public ToolOptionListener(ToolActivity activity, FieldDef fieldDef){
		this.activity = activity;
		this.fieldDef = fieldDef;
	}
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id){
		ToolActivity activity = this.activity;
		HashMap selectedValues = activity.selectedValues;
		FieldDef fieldDef = this.fieldDef;
		// put overwrites, so only the latest choice per field name is kept.
		selectedValues.put(fieldDef.name,ToolCatalog.optionValue(fieldDef, position));
		activity.refreshFieldStates();
	}
}
