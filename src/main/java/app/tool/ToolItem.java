/*
 * Wraps one ToolDef as a list entry. equals and hashCode delegate to the ToolDef, so two items are
 * equal exactly when their tools match field by field.
 */
package app.tool;

import kotlin.jvm.internal.Intrinsics;

/** One tool row (adapter item). */
public final class ToolItem implements ListEntry{
	public final ToolDef tool;
	@Override
	public final boolean equals(Object o){
		if (this==o) return true;
		if (!(o instanceof ToolItem)) return false;
		ToolItem toolItem = (ToolItem)o;
		if(!Intrinsics.areEqual(tool, toolItem.tool))return false; return true;
	}
	@Override
	public final int hashCode(){
		// Inherits ToolDef's hash, so every ToolDef field must be non-null.
		return tool.hashCode();
	}
	@Override
	public final String toString(){ return "Tool(tool="+tool+")"; }
	public ToolItem(ToolDef tool){
		Intrinsics.checkNotNullParameter(tool,"tool");
		this.tool = tool;
	}
}
