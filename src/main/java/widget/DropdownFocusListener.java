/*
 * Opens a MaterialAutoCompleteTextView's list when it gains focus.
 */
package widget;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final MaterialAutoCompleteTextView dropdown;

    public DropdownFocusListener(int kind, MaterialAutoCompleteTextView dropdown) {
        this.kind = kind;
        this.dropdown = dropdown;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            dropdown.showDropDown();
        }
    }
}
