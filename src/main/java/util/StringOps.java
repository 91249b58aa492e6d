/*
 * Small string helpers used by the dialogs and value classes.
 */
package util;

public final class StringOps {
    private StringOps() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Adds the text's hash (0 for null) to the seed and multiplies by the factor. */
    public static int combineHash(String text, int seed, int factor) {
        return (seed + (text == null ? 0 : text.hashCode())) * factor;
    }
}
