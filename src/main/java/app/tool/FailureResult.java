/*
 * Value holder for a failed conversion, with equality, hash and text form taken from both fields.
 */
package app.tool;

import kotlin.jvm.internal.Intrinsics;

/** A conversion that failed: {@code message} plus an optional retry delay in seconds. */
public final class FailureResult implements ConvertResult {
    public final String message;
    public final Integer retryAfterSeconds;

    public FailureResult(String message, Integer retryAfterSeconds) {
        this.message = message;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailureResult)) return false;
        FailureResult that = (FailureResult) other;
        // Both fields use null-safe equality, so two failures with the same message and no retry
        // delay are equal.
        return Intrinsics.areEqual(message, that.message)
            && Intrinsics.areEqual(retryAfterSeconds, that.retryAfterSeconds);
    }

    @Override
    public int hashCode() {
        // A null delay adds 0, so for message "m" with no delay the hash is "m".hashCode() * 31.
        return message.hashCode() * 31 + (retryAfterSeconds == null ? 0 : retryAfterSeconds.hashCode());
    }

    @Override
    public String toString() {
        return "Failure(message=" + message + ", retryAfterSeconds=" + retryAfterSeconds + ")";
    }
}
