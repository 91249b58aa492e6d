/*
 * Describes one input field of a tool as an immutable value. The constructor fills masked
 * arguments with defaults. equals, hashCode and toString then cover all sixteen fields. The
 * listeners in this package read name and checkedValue when they write into the activity's
 * selectedValues, and ToolCatalog.optionValue reads the field when an option is tapped.
 */
package app.tool;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/** One input field of a tool. */
public final class FieldDef{
	/**
	 * Key under which ToolCheckboxListener and ToolOptionListener store or remove this field's
	 * value in selectedValues.
	 */
	public final String name;
	public final String label;
	public final FieldKind kind;
	public final String defaultValue;
	/**
	 * Passed with the tapped position through ToolCatalog.optionValue; set to an empty list when mask
	 * bit 16 is on.
	 */
	public final List options;
	public final String hint;
	/**
	 * Stored as the field's value when its checkbox is checked; mask bit 64 sets it to "1".
	 */
	public final String checkedValue;
	public final boolean required;
	public final String visibleWhenField;
	public final Set visibleWhenValues;
	public final String enabledWhenField;
	public final Set enabledWhenValues;
	public final boolean uiOnly;
	/**
	 * Set to 0 when mask bit 8192 is on.
	 */
	public final int minLength;
	public final String placeholder;
	public final String groupLabel;
	@Override
	public final boolean equals(Object obj){
		if (this==obj) return true;
		if (!(obj instanceof FieldDef)) return false;
		FieldDef fieldDef = (FieldDef)obj;
		// Compares every field: object fields through Intrinsics.areEqual, while kind, required, uiOnly and
		// minLength use ==, which is enough for an enum constant and for primitives.
		if(!Intrinsics.areEqual(name,fieldDef.name))return false; if(!Intrinsics.areEqual(label,fieldDef.label))return false; if(kind!=fieldDef.kind)return false; if(!Intrinsics.areEqual(defaultValue,fieldDef.defaultValue))return false; if(!Intrinsics.areEqual(options,fieldDef.options))return false; if(!Intrinsics.areEqual(hint,fieldDef.hint))return false; if(!Intrinsics.areEqual(checkedValue,fieldDef.checkedValue))return false; if(required!=fieldDef.required)return false; if(!Intrinsics.areEqual(visibleWhenField,fieldDef.visibleWhenField))return false; if(!Intrinsics.areEqual(visibleWhenValues,fieldDef.visibleWhenValues))return false; if(!Intrinsics.areEqual(enabledWhenField,fieldDef.enabledWhenField))return false; if(!Intrinsics.areEqual(enabledWhenValues,fieldDef.enabledWhenValues))return false; if(uiOnly!=fieldDef.uiOnly)return false; if(minLength!=fieldDef.minLength)return false; if(!Intrinsics.areEqual(placeholder,fieldDef.placeholder))return false; if(!Intrinsics.areEqual(groupLabel,fieldDef.groupLabel))return false; return true;
	}
	@Override
	public final int hashCode(){
		// Folds the sixteen field hashes in declaration order, multiplying the running total by 31
		// before each addition. hashCode is called directly on every object field, so all of them
		// must be non-null when hashing.
		return ((((((((((((((name.hashCode()*31+label.hashCode())*31+kind.hashCode())*31+defaultValue.hashCode())*31+options.hashCode())*31+hint.hashCode())*31+checkedValue.hashCode())*31+Boolean.hashCode(required))*31+visibleWhenField.hashCode())*31+visibleWhenValues.hashCode())*31+enabledWhenField.hashCode())*31+enabledWhenValues.hashCode())*31+Boolean.hashCode(uiOnly))*31+Integer.hashCode(minLength))*31+placeholder.hashCode())*31+groupLabel.hashCode();
	}
	@Override
	public final String toString(){
		return "FieldDef(name="+name+", label="+label+", kind="+kind+", default="+defaultValue+", options="+options+", hint="+hint+", checkedValue="+checkedValue+", required="+required+", visibleWhenField="+visibleWhenField+", visibleWhenValues="+visibleWhenValues+", enabledWhenField="+enabledWhenField+", enabledWhenValues="+enabledWhenValues+", uiOnly="+uiOnly+", minLength="+minLength+", placeholder="+placeholder+", groupLabel="+groupLabel+")";
	}
	// Each set bit of mask replaces the matching argument with its default value
	public FieldDef(String name, String label, FieldKind kind, String defaultValue, List options, String hint, String checkedValue, boolean required, String visibleWhenField, Set visibleWhenValues, String enabledWhenField, Set enabledWhenValues, boolean uiOnly, int minLength, String placeholder, String groupLabel, int mask){
		// Bits 1, 2 and 4 (name, label, kind) have no default and are never consulted. For
		// example, mask 8|64 = 72 gives defaultValue "" and checkedValue "1" and keeps every other
		// argument.
		String resolvedDefault = ((mask&8)!=0)? "" : defaultValue;
		List resolvedOptions = ((mask&16)!=0)? CollectionsKt.emptyList() : options;
		String resolvedHint = ((mask&32)!=0)? "" : hint;
		String resolvedCheckedValue = ((mask&64)!=0)? "1" : checkedValue;
		// Booleans default to false and minLength to 0, the same as unset primitives.
		boolean resolvedRequired = ((mask&128)!=0)? false : required;
		String resolvedVisibleWhenField = ((mask&256)!=0)? "" : visibleWhenField;
		Set resolvedVisibleWhenValues = ((mask&512)!=0)? SetsKt.emptySet() : visibleWhenValues;
		String resolvedEnabledWhenField = ((mask&1024)!=0)? "" : enabledWhenField;
		Set resolvedEnabledWhenValues = ((mask&2048)!=0)? SetsKt.emptySet() : enabledWhenValues;
		boolean resolvedUiOnly = ((mask&4096)!=0)? false : uiOnly;
		int resolvedMinLength = ((mask&8192)!=0)? 0 : minLength;
		String resolvedPlaceholder = ((mask&16384)!=0)? "" : placeholder;
		String resolvedGroupLabel = ((mask&32768)!=0)? "" : groupLabel;
		// The null checks apply to the resolved values rather than the raw arguments, and name, label
		// and kind are not passed to it.
		Intrinsics.checkNotNullParameter(resolvedDefault,"default");
		Intrinsics.checkNotNullParameter(resolvedOptions,"options");
		Intrinsics.checkNotNullParameter(resolvedHint,"hint");
		Intrinsics.checkNotNullParameter(resolvedCheckedValue,"checkedValue");
		Intrinsics.checkNotNullParameter(resolvedVisibleWhenField,"visibleWhenField");
		Intrinsics.checkNotNullParameter(resolvedVisibleWhenValues,"visibleWhenValues");
		Intrinsics.checkNotNullParameter(resolvedEnabledWhenField,"enabledWhenField");
		Intrinsics.checkNotNullParameter(resolvedEnabledWhenValues,"enabledWhenValues");
		Intrinsics.checkNotNullParameter(resolvedPlaceholder,"placeholder");
		Intrinsics.checkNotNullParameter(resolvedGroupLabel,"groupLabel");
		this.name = name;
		this.label = label;
		this.kind = kind;
		this.defaultValue = resolvedDefault;
		this.options = resolvedOptions;
		this.hint = resolvedHint;
		this.checkedValue = resolvedCheckedValue;
		this.required = resolvedRequired;
		this.visibleWhenField = resolvedVisibleWhenField;
		this.visibleWhenValues = resolvedVisibleWhenValues;
		this.enabledWhenField = resolvedEnabledWhenField;
		this.enabledWhenValues = resolvedEnabledWhenValues;
		this.uiOnly = resolvedUiOnly;
		this.minLength = resolvedMinLength;
		this.placeholder = resolvedPlaceholder;
		this.groupLabel = resolvedGroupLabel;
	}
}
