/*
 * Sends text to a conversion URL and turns any failure into a FailureResult carrying a user-facing
 * message with no retry delay.
 */
package app.tool

import java.io.IOException
import java.util.concurrent.CancellationException

suspend fun submitRequest(url: String, text: String): ConvertResult {
return try {
ConvertClient.convertText(url, text)
} catch (error: CancellationException) {
// Cancellation is rethrown so the calling coroutine stops instead of getting a failure result, and
// it must be caught before the broader Exception clause.
throw error
} catch (error: IOException) {
FailureResult("\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u099a\u09cd\u099b\u09c7 \u09a8\u09be\u0964 \u09b8\u0982\u09af\u09cb\u0997 \u09a6\u09c7\u0996\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964", null)
} catch (error: Exception) {
FailureResult("\u0995\u09be\u099c\u099f\u09bf \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964", null)
}
}
