/*
 * Looks up R.id.text_label once in the constructor and keeps it as label, so rebinding the row
 * needs no new view search.
 */
package app.tool;

import android.view.View;
import android.widget.TextView;

import com.zenroro.app.R;

/** Holds a row made of a single text view. */
public final class TextViewHolder extends c0.Z_2{
	public final TextView label;
	public TextViewHolder(View view){
		super(view);
		View viewById = view.findViewById(R.id.text_label);
		g1.f.d(viewById,"findViewById(...)");
		label = (TextView)viewById;
	}
}
