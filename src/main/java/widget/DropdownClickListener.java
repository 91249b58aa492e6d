/*
 * Opens a MaterialAutoCompleteTextView's list when it is clicked.
 */
package widget;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialAutoCompleteTextView dropdown;

    public DropdownClickListener(int kind, MaterialAutoCompleteTextView dropdown) {
        this.kind = kind;
        this.dropdown = dropdown;
    }

    @Override
    public void onClick(View view) {
        dropdown.showDropDown();
    }
}
