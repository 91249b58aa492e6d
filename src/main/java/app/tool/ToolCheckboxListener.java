/*
 * Keeps activity.selectedValues in step with a checkbox. Checking stores the field's checkedValue
 * under its name, and unchecking deletes that key so the field has no entry at all.
 * refreshFieldStates runs after either change.
 */
package app.tool;

import android.widget.CompoundButton;

import com.zenroro.app.ToolActivity;

/**
 * Listens to a checkbox toggle and stores its checked value, or removes it when unchecked, then
 * refreshes the fields.
 */
public final class ToolCheckboxListener implements CompoundButton.OnCheckedChangeListener{
	public final ToolActivity activity;
	public final FieldDef fieldDef;
	public ToolCheckboxListener(ToolActivity activity, FieldDef fieldDef){
		this.activity = activity;
		this.fieldDef = fieldDef;
	}
	@Override
	public final void onCheckedChanged(CompoundButton it, boolean isChecked){
		ToolActivity activity = this.activity;
		FieldDef fieldDef = this.fieldDef;
		if(isChecked){activity.selectedValues.put(fieldDef.name,fieldDef.checkedValue);}else{activity.selectedValues.remove(fieldDef.name);}
		// Called only after the map is updated, so the refresh reads the new state.
		activity.refreshFieldStates();
	}
}
