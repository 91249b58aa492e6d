/*
 * Looks up R.id.text_label once in the constructor and keeps it as label, so rebinding the row
 * needs no new view search.
 */
package app.tool;

import android.view.View;
import android.widget.TextView;

import com.zenroro.app.R;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/** Holds a row made of a single text view. */
public final class TextViewHolder extends RecyclerView.ViewHolder{
	public final TextView label;
	public TextViewHolder(View view){
		super(view);
		View viewById = view.findViewById(R.id.text_label);
		Intrinsics.checkNotNullExpressionValue(viewById,"findViewById(...)");
		label = (TextView)viewById;
	}
}
