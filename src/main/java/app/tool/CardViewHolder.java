/*
 * Passes the binding's root, cast to MaterialCardView, to the superclass and keeps the binding in
 * a field.
 */
package app.tool;

import binding.CardBinding;

import com.google.android.material.card.MaterialCardView;

/** Card-format tool-row holder. */
public final class CardViewHolder extends c0.Z_2{
	public final CardBinding binding;
	public CardViewHolder(CardBinding binding){
		super((MaterialCardView)binding.root);
		this.binding = binding;
	}
}
