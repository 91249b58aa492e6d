/*
 * Opens a DropdownView's list when it is clicked.
 */
package widget;

import android.view.View;

public final class DropdownClickListener implements View.OnClickListener {
    public final int kind;
    public final DropdownView dropdown;

    public DropdownClickListener(int kind, DropdownView dropdown) {
        this.kind = kind;
        this.dropdown = dropdown;
    }

    @Override
    public void onClick(View view) {
        dropdown.showDropDown();
    }
}
