/*
 * Reads every picked file into memory, builds one multipart form from the extra fields and the
 * files, posts it and hands the response to ConvertClient.parseResponse. Any unreadable or
 * oversized file, network error or other exception becomes a FailureResult instead of being
 * thrown.
 */
package app.tool

import android.content.Context
import java.io.IOException
import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun uploadFiles(files: List<Pair<String, PickedFile>>, context: Context, extraFields: Map<String, String>, path: String): ConvertResult {
return try {
// Read each picked file's bytes and prepare its upload part.
val reads = files.map { (field, pf) ->
val bytes = ConvertClient.readUriBytes(context, pf) ?: return FailureResult("\u09ab\u09be\u0987\u09b2\u099f\u09bf \u09aa\u09a1\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u09ac\u09be\u099b\u09be\u0987 \u0995\u09b0\u09c1\u09a8\u0964", null)
// The return inside map leaves uploadFiles itself, so the first failing file stops the whole
// upload before any request is sent. A file of exactly 4,194,304 bytes passes; one byte more is
// rejected.
if (bytes.size > 4_194_304L) {
return FailureResult("\u09ab\u09be\u0987\u09b2\u099f\u09bf \u0985\u09a8\u09c7\u0995 \u09ac\u09a1\u09bc \u2014 \u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a \u09ea MB\u0964", null)
}
// A mime type string that does not parse falls back to application/octet-stream.
field to PreparedFile(ConvertClient.sanitizeFileName(pf.displayName), pf.mimeType.toMediaTypeOrNull() ?: "application/octet-stream".toMediaTypeOrNull()!!, bytes)
}
val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).apply {
// Extra text fields are added before the file parts, so they come first in the form body.
extraFields.forEach { (name, value) -> addFormDataPart(name, value) }
reads.forEach { (field, upload) -> addFormDataPart(field, upload.name, upload.bytes.toRequestBody(upload.mediaType)) }
}.build()
// The path is appended directly to the tools server base URL setting, so it must begin with a slash.
val request = okhttp3.Request.Builder().url(System.getProperty("tools.base.url", "https://www.tools.example") + path).post(body).build()
// use closes the response after parsing, even when parseResponse throws.
ConvertClient.executeAwait(request).use { response -> ConvertClient.parseResponse(context, response, files) }
} catch (error: CancellationException) {
// Cancellation is rethrown before the IOException and Exception clauses can turn it into a failure
// result.
throw error
} catch (error: IOException) {
FailureResult("\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u099a\u09cd\u099b\u09c7 \u09a8\u09be\u0964 \u09b8\u0982\u09af\u09cb\u0997 \u09a6\u09c7\u0996\u09c7 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964", null)
} catch (error: Exception) {
FailureResult("\u0995\u09be\u099c\u099f\u09bf \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964", null)
}
}
