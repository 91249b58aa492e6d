/*
 * Opens a DropdownView's list when it gains focus.
 */
package widget;

import android.view.View;

public final class DropdownFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final DropdownView dropdown;

    public DropdownFocusListener(int kind, DropdownView dropdown) {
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
