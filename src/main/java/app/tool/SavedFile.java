/*
 * Holds one saved file's Uri, name, MIME type, byte size and inPublicDownloads flag in final
 * fields. Equality, hash and text form are all built from these five fields.
 */
package app.tool;

import android.net.Uri;

import java.util.Objects;

import util.StringOps;

public final class SavedFile {
    public final Uri uri;
    public final String fileName;
    public final String mimeType;
    public final long sizeBytes;
    public final boolean inPublicDownloads;

    public SavedFile(Uri uri, String fileName, String mimeType, long sizeBytes, boolean inPublicDownloads) {
        this.uri = uri;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.sizeBytes = sizeBytes;
        this.inPublicDownloads = inPublicDownloads;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedFile)) {
            return false;
        }
        SavedFile savedFile = (SavedFile) obj;
        // The three object fields compare with Objects.equals, so two nulls count as equal; size
        // and flag compare by value.
        return Objects.equals(this.uri, savedFile.uri) && Objects.equals(this.fileName, savedFile.fileName) && Objects.equals(this.mimeType, savedFile.mimeType) && this.sizeBytes == savedFile.sizeBytes && this.inPublicDownloads == savedFile.inPublicDownloads;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order: uri's hash times 31 seeds combineHash with
        // fileName, that result seeds mimeType, then sizeBytes' hash is added and multiplied by
        // 31, and the flag's hash is added last, so equal objects hash alike.
        return Boolean.hashCode(this.inPublicDownloads) + ((Long.hashCode(this.sizeBytes) + StringOps.combineHash(this.mimeType, StringOps.combineHash(this.fileName, this.uri.hashCode() * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // Output looks like SavedFile(uri=..., fileName=a.pdf, mimeType=application/pdf,
        // sizeBytes=2048, inPublicDownloads=true).
        StringBuilder sb = new StringBuilder("SavedFile(uri=");
        sb.append(this.uri);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", inPublicDownloads=");
        sb.append(this.inPublicDownloads);
        sb.append(")");
        return sb.toString();
    }
}
