/*
 * Value type for a list heading: equality and hash depend on title alone, so two headers with the
 * same title compare equal.
 */
package app.tool;

import kotlin.jvm.internal.Intrinsics;

/** A heading row in the tool list. */
public final class HeaderItem implements ListEntry{
	public final String title;
	@Override
	public final boolean equals(Object o){
		if (this==o) return true;
		if (!(o instanceof HeaderItem)) return false;
		HeaderItem headerItem = (HeaderItem)o;
		if(!Intrinsics.areEqual(title,headerItem.title))return false; return true;
	}
	@Override
	public final int hashCode(){
		// Calls hashCode on title directly, so title must be non-null when hashing.
		return title.hashCode();
	}
	@Override
	public final String toString(){ return "Header(title="+title+")"; }
	public HeaderItem(String title){
		this.title = title;
	}
}
