/*
 * Holds one tool's definition as an immutable value. The constructor fills masked arguments with
 * defaults, and equals, hashCode and toString span all fourteen fields. ToolActionListener reads
 * endpoint and previewEndpoint from the activity's tool, and OpenToolAction sends slug to
 * ToolActivity.
 */
package app.tool;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** A tool's definition: its endpoints, file inputs and fields. */
public final class ToolDef{
	// Stable id, also passed to ToolActivity as an extra
	public final String slug;
	public final String name;
	public final String intro;
	public final String category;
	public final String endpoint;
	// "" when the tool has no preview
	public final String previewEndpoint;
	public final String fileField;
	public final String fileLabel;
	/**
	 * Stored as passed, with no default and no null check.
	 */
	public final List fileExtensions;
	/**
	 * Set to false when mask bit 512 is on.
	 */
	public final boolean multiFile;
	// Fewest files the tool takes
	public final int minFiles;
	// "" when the tool takes no second file
	public final String secondFileField;
	public final String secondFileLabel;
	/**
	 * List of this tool's fields; an empty list when mask bit 8192 is on.
	 */
	public final List fields;
	@Override
	public final boolean equals(Object obj){
		if (this==obj) return true;
		if (!(obj instanceof ToolDef)) return false;
		ToolDef toolDef = (ToolDef)obj;
		// Object fields are compared through areEqual, and multiFile and minFiles with ==. fields is
		// compared as a whole list, so two tools differ if any FieldDef differs.
		if(!Intrinsics.areEqual(slug,toolDef.slug))return false; if(!Intrinsics.areEqual(name,toolDef.name))return false; if(!Intrinsics.areEqual(intro,toolDef.intro))return false; if(!Intrinsics.areEqual(category,toolDef.category))return false; if(!Intrinsics.areEqual(endpoint,toolDef.endpoint))return false; if(!Intrinsics.areEqual(previewEndpoint,toolDef.previewEndpoint))return false; if(!Intrinsics.areEqual(fileField,toolDef.fileField))return false; if(!Intrinsics.areEqual(fileLabel,toolDef.fileLabel))return false; if(!Intrinsics.areEqual(fileExtensions,toolDef.fileExtensions))return false; if(multiFile!=toolDef.multiFile)return false; if(minFiles!=toolDef.minFiles)return false; if(!Intrinsics.areEqual(secondFileField,toolDef.secondFileField))return false; if(!Intrinsics.areEqual(secondFileLabel,toolDef.secondFileLabel))return false; if(!Intrinsics.areEqual(fields,toolDef.fields))return false; return true;
	}
	@Override
	public final int hashCode(){
		// Uses the multiply-by-31 fold in declaration order. It calls hashCode on each object
		// field directly, so none may be null when hashing.
		return ((((((((((((slug.hashCode()*31+name.hashCode())*31+intro.hashCode())*31+category.hashCode())*31+endpoint.hashCode())*31+previewEndpoint.hashCode())*31+fileField.hashCode())*31+fileLabel.hashCode())*31+fileExtensions.hashCode())*31+Boolean.hashCode(multiFile))*31+Integer.hashCode(minFiles))*31+secondFileField.hashCode())*31+secondFileLabel.hashCode())*31+fields.hashCode();
	}
	@Override
	public final String toString(){
		return "ToolDef(slug="+slug+", name="+name+", intro="+intro+", category="+category+", endpoint="+endpoint+", previewEndpoint="+previewEndpoint+", fileField="+fileField+", fileLabel="+fileLabel+", fileExtensions="+fileExtensions+", multiFile="+multiFile+", minFiles="+minFiles+", secondFileField="+secondFileField+", secondFileLabel="+secondFileLabel+", fields="+fields+")";
	}
	// Each set bit of mask replaces the matching argument with its default value
	public ToolDef(String slug, String name, String intro, String category, String endpoint, String previewEndpoint, String fileField, String fileLabel, List fileExtensions, boolean multiFile, int minFiles, String secondFileField, String secondFileLabel, List fields, int mask){
		// Only previewEndpoint (32), multiFile (512), minFiles (1024), secondFileField (2048),
		// secondFileLabel (4096) and fields (8192) have defaults. For example, mask 32|1024 = 1056
		// gives previewEndpoint "" and minFiles 1, with all else kept.
		String resolvedPreviewEndpoint = ((mask&32)!=0)? "" : previewEndpoint;
		boolean resolvedMultiFile = ((mask&512)!=0)? false : multiFile;
		// The default here is 1, not 0.
		int resolvedMinFiles = ((mask&1024)!=0)? 1 : minFiles;
		String resolvedSecondFileField = ((mask&2048)!=0)? "" : secondFileField;
		String resolvedSecondFileLabel = ((mask&4096)!=0)? "" : secondFileLabel;
		List resolvedFields = ((mask&8192)!=0)? CollectionsKt.emptyList() : fields;
		// The null checks apply to slug and to the five resolved non-primitive values. The other
		// strings and fileExtensions are stored as passed.
		Intrinsics.checkNotNullParameter(slug,"slug");
		Intrinsics.checkNotNullParameter(resolvedPreviewEndpoint,"previewEndpoint");
		Intrinsics.checkNotNullParameter(resolvedSecondFileField,"secondFileField");
		Intrinsics.checkNotNullParameter(resolvedSecondFileLabel,"secondFileLabel");
		Intrinsics.checkNotNullParameter(resolvedFields,"fields");
		this.slug = slug;
		this.name = name;
		this.intro = intro;
		this.category = category;
		this.endpoint = endpoint;
		this.previewEndpoint = resolvedPreviewEndpoint;
		this.fileField = fileField;
		this.fileLabel = fileLabel;
		this.fileExtensions = fileExtensions;
		this.multiFile = resolvedMultiFile;
		this.minFiles = resolvedMinFiles;
		this.secondFileField = resolvedSecondFileField;
		this.secondFileLabel = resolvedSecondFileLabel;
		this.fields = resolvedFields;
	}
}
