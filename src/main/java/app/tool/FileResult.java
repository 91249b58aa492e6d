/*
 * Value holder pairing a saved file with its report lines, with equality, hash and text form built
 * from both fields.
 */
package app.tool;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** A conversion that produced a saved file, with an optional report. */
public final class FileResult implements ConvertResult {
    public final SavedFile saved;
    public final List<String> report;

    public FileResult(SavedFile saved, List<String> report) {
        this.saved = saved;
        this.report = report;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileResult)) return false;
        FileResult that = (FileResult) other;
        // Both comparisons are null-safe, and the report lists are compared element by element in
        // order.
        return Intrinsics.areEqual(saved, that.saved) && Intrinsics.areEqual(report, that.report);
    }

    @Override
    public int hashCode() {
        // A null report adds 0, so the hash then equals saved.hashCode() * 31.
        return saved.hashCode() * 31 + (report == null ? 0 : report.hashCode());
    }

    @Override
    public String toString() {
        return "File(saved=" + saved + ", report=" + report + ")";
    }
}
