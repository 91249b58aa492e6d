/*
 * Immutable record of one chosen document, with equality, hash and text form over all four fields.
 */
package app.tool;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * A file selected by the user.
 */
public final class PickedFile {

    /** Content URI of the selected document. */
    public final Uri uri;
    /** Display name of the document. */
    public final String displayName;
    /** File size in bytes. */
    public final long sizeBytes;
    /** MIME type of the document. */
    public final String mimeType;

    /**
     * Captures the fields of a picked file.
     *
     * @param uri content URI of the document
     * @param displayName display name of the document
     * @param sizeBytes file size in bytes
     * @param mimeType MIME type of the document
     */
    public PickedFile(Uri uri, String displayName, long sizeBytes, String mimeType) {
        // A null uri or mimeType throws here; displayName may be null, and equals, hashCode and
        // toString all accept that.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.uri = uri;
        this.displayName = displayName;
        this.sizeBytes = sizeBytes;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PickedFile)) return false;
        PickedFile that = (PickedFile) other;
        if (!Intrinsics.areEqual(uri, that.uri)) return false;
        if (!Intrinsics.areEqual(displayName, that.displayName)) return false;
        // Compared numerically, so the same URI with a different size counts as a different pick.
        if (sizeBytes != that.sizeBytes) return false;
        return Intrinsics.areEqual(mimeType, that.mimeType);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain in the order uri, displayName, size, mimeType. A null
        // displayName adds 0, so the second step is then just uri.hashCode() * 31 * 31.
        int result = uri.hashCode() * 31;
        result = (result + (displayName == null ? 0 : displayName.hashCode())) * 31;
        result = (Long.hashCode(sizeBytes) + result) * 31;
        return mimeType.hashCode() + result;
    }

    @Override
    public String toString() {
        return "PickedFile(uri=" + uri + ", displayName=" + displayName + ", sizeBytes=" + sizeBytes
            + ", mimeType=" + mimeType + ")";
    }
}
