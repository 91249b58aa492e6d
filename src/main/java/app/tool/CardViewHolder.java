/*
 * Passes the binding's root, cast to MaterialCardView, to the superclass and keeps the binding in
 * a field.
 */
package app.tool;

import itembinding.CardBinding;

import com.google.android.material.card.MaterialCardView;
import androidx.recyclerview.widget.RecyclerView;

/** Card-format tool-row holder. */
public final class CardViewHolder extends RecyclerView.ViewHolder{
	public final CardBinding binding;
	public CardViewHolder(CardBinding binding){
		super((MaterialCardView)binding.root);
		this.binding = binding;
	}
}
