/*
 * Value holder for a conversion that returns JSON, keeping summary lines beside the raw object.
 */
package app.tool;

import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/** A conversion result holding a summary and the raw JSON instead of a file. */
public final class JsonResult implements ConvertResult {
    public final List<String> summary;
    public final JSONObject raw;

    public JsonResult(List<String> summary, JSONObject raw) {
        this.summary = summary;
        this.raw = raw;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonResult)) return false;
        JsonResult that = (JsonResult) other;
        // JSONObject does not override equals, so raw matches only when both results hold the same
        // instance.
        return Intrinsics.areEqual(summary, that.summary) && Intrinsics.areEqual(raw, that.raw);
    }

    @Override
    public int hashCode() {
        // Combines the summary's list hash times 31 with raw's hash, which for JSONObject is the
        // identity hash.
        return summary.hashCode() * 31 + raw.hashCode();
    }

    @Override
    public String toString() {
        return "Json(summary=" + summary + ", raw=" + raw + ")";
    }
}
