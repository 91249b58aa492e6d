/*
 * A select field's text view: its list is picked from, never typed into.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownView extends MaterialAutoCompleteTextView {
    public DropdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
