/*
 * Value holder for a conversion whose outcome is plain text; equality and hash depend on that text
 * alone.
 */
package app.tool;

import kotlin.jvm.internal.Intrinsics;

/** A conversion result holding readable text instead of a saved file. */
public final class TextResult implements ConvertResult {
    public final String text;

    public TextResult(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextResult)) return false;
        return Intrinsics.areEqual(text, ((TextResult) other).text);
    }

    @Override
    public int hashCode() {
        // Equal texts give equal hashes; for example, two results holding "ok" both hash to
        // "ok".hashCode().
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "Text(text=" + text + ")";
    }
}
