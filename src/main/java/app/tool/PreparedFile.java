/*
 * Holds one upload part entirely in memory: its filename, media type and full byte contents.
 */
package app.tool;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;

/**
 * One in-memory file part for an upload.
 */
public final class PreparedFile {

    /** Filename of the part. */
    public final String name;
    /** Media type of the part. */
    public final MediaType mediaType;
    /** File contents. */
    public final byte[] bytes;

    /**
     * Stores one file part in memory.
     *
     * @param name filename of the part
     * @param mediaType media type of the part
     * @param bytes file contents
     */
    public PreparedFile(String name, MediaType mediaType, byte[] bytes) {
        this.name = name;
        this.mediaType = mediaType;
        // The array is stored as given, so later writes to it show up in this part.
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreparedFile)) return false;
        PreparedFile that = (PreparedFile) other;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(mediaType, that.mediaType)) return false;
        // Arrays are compared by reference.
        return Intrinsics.areEqual(bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode() * 31;
        result = (result + mediaType.hashCode()) * 31;
        // The hash covers the byte contents. Two parts with equal contents in different arrays
        // therefore hash alike but are still not equal.
        return Arrays.hashCode(bytes) + result;
    }

    @Override
    public String toString() {
        // Prints every byte, so the string grows with the size of the contents.
        String content = Arrays.toString(bytes);
        return "PreparedFile(name=" + name + ", mediaType=" + mediaType + ", bytes=" + content + ")";
    }
}
