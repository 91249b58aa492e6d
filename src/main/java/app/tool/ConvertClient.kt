/*
 * Sends conversion requests over one shared OkHttp client and turns the server's replies into
 * ConvertResult values. convertText posts a form, suspends in executeAwait until OkHttp calls
 * back, and then pulls the converted text out of an HTML textarea. parseResponse takes a response
 * obtained elsewhere and branches on status and Content-Type into one of four results: a failure,
 * a flattened JSON table, extracted text, or a binary download saved through FileSaver. Non-2xx
 * replies on both paths go through errorFromResponse, which prefers the server's own error message
 * over status-based texts. flattenJson and unescapeNewlines are shared by the JSON, report-header
 * and text paths.
 */
package app.tool

import android.content.Context
import android.text.Html
import android.util.Base64
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import storage.FileSaver
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Shared HTTP client plus response parsing, error mapping and file saving
 * for the conversion requests.
 */
internal object ConvertClient {
    /**
     * One client serves the whole object, so every request shares its connection pool. Writing the
     * request body may take up to 130 seconds, while a stalled read fails after 60.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(130, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .followRedirects(true)
        .build()

    /**
     * Each double quote, backslash, carriage return or line feed becomes an underscore, so
     * a"b\c.pdf becomes a_b_c.pdf. Underscores are not blank, so only a name that was blank to
     * begin with turns into file.
     */
    fun sanitizeFileName(displayName: String): String =
        Pattern.compile("[\"\\\\\\r\\n]").matcher(displayName).replaceAll("_").ifBlank { "file" }

    /**
     * The two values travel as form fields. HTTP errors come back as FailureResult, but a network
     * IOException from executeAwait propagates to the caller.
     */
    suspend fun convertText(direction: String, input: String): ConvertResult {
        val body = FormBody.Builder()
            .add("direction", direction)
            .add("input", input)
            .build()
        val request = Request.Builder()
            .url(System.getProperty("converter.base.url", "https://www.converter.example") + "/convert/text")
            .post(body)
            .build()
        // use closes the response on every path out of the block, including the early failure
        // returns.
        executeAwait(request).use { response ->
            val responseBody = response.body?.string().orEmpty()
            if (response.code !in 200..299) {
                return errorFromResponse(response.code, responseBody, response)
            }
            // The converted text sits inside <textarea id="converted-output">...</textarea>
            val converted = extractConvertedOutput(responseBody)
            // A 2xx page without the textarea counts as a failure with no retry delay. A null body
            // reads as empty text and ends here too.
            if (converted == null) {
                return FailureResult(
                    "\u09ab\u09b2\u09be\u09ab\u09b2 \u09aa\u09a1\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964",
                    null,
                )
            }
            // Html.fromHtml decodes entities such as &amp; and collapses real whitespace. Literal
            // backslash sequences survive that step and only become line breaks afterwards in
            // unescapeNewlines, so running the two in the other order would flatten the breaks
            // into spaces.
            val decoded = Html.fromHtml(converted, Html.FROM_HTML_MODE_LEGACY).toString()
            return TextResult(unescapeNewlines(decoded))
        }
    }

    /**
     * Reading a body as a string can throw IOException, which propagates. Only the JSON parse and
     * the file save are turned into FailureResult. Of inputs, only the first pair's display name
     * is used.
     */
    @Throws(IOException::class)
    fun parseResponse(
        context: Context,
        response: Response,
        inputs: List<Pair<Any?, PickedFile?>>,
    ): ConvertResult {
        val contentType = response.header("Content-Type").orEmpty()
        // A Retry-After value given as an HTTP date rather than whole seconds fails toIntOrNull
        // and becomes null.
        val retryAfterSeconds = response.header("Retry-After")?.toIntOrNull()

        if (response.code !in 200..299) {
            val bodyText = response.body?.string().orEmpty()
            return errorFromResponse(response.code, bodyText, response, retryAfterSeconds)
        }

        // contains lets parameters such as charset through. JSON is tested before HTML, and
        // anything else is treated as a file.
        if (contentType.contains("application/json")) {
            val jsonText = response.body?.string().orEmpty()
            return try {
                val outer = JSONObject(jsonText)
                val rows = mutableListOf<Pair<String, String>>()
                flattenJson(outer, "", rows, 0)
                // flattenJson can end one row over its cap when an array adds its summary row
                // after nested objects have filled the list, so take(40) trims the result back to
                // 40.
                JsonResult(rows.take(40).map { PairLabelFormatter(0).invoke(it) as String }, outer)
            } catch (e: Exception) {
                FailureResult(
                    "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0\u09c7\u09b0 \u099c\u09ac\u09be\u09ac \u09aa\u09a1\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964",
                    null,
                )
            }
        }

        if (contentType.contains("text/html")) {
            val bodyText = response.body?.string().orEmpty()
            extractConvertedOutput(bodyText)?.let { converted ->
                return TextResult(
                    unescapeNewlines(Html.fromHtml(converted, Html.FROM_HTML_MODE_LEGACY).toString())
                )
            }
            // A 2xx HTML page without the textarea is treated as an error page. Its status is none
            // of 413, 429 or 503, so it shows either the page's error div or the generic text.
            return errorFromResponse(response.code, bodyText, response, retryAfterSeconds)
        }

        // Binary — stream it to a file, taking the filename from Content-Disposition
        // and falling back to a name built from the picked file and the content type.
        val input = inputs.firstOrNull()
        // report.docx gives the stem report. A missing pair, a missing name, or a name such as
        // .env whose stem is blank falls back to the fixed stem.
        val baseName = input?.second?.displayName
            ?.substringBeforeLast('.')?.takeUnless { it.isBlank() } ?: "converter_example"
        val disposition = response.header("Content-Disposition").orEmpty()
        // The same header with its parameters dropped. It only chooses the extension for a built
        // name.
        val contentTypeClean = response.header("Content-Type")?.substringBefore(';')?.trim().orEmpty()
        val fileName = run {
            // The extended filename* form is tried first because it can carry percent-encoded
            // UTF-8. The capture stops at a semicolon or line break.
            val utf8Match = Regex("""filename\*\s*=\s*UTF-8''([^;\r\n]+)""", RegexOption.IGNORE_CASE)
                .find(disposition)?.groupValues?.get(1)
            val decoded = utf8Match?.let { raw ->
                if (raw.contains('%')) {
                    // Percent-decode into raw bytes, then read them as UTF-8
                    val bytes = ByteArrayOutputStream()
                    // Bytes are collected before the single UTF-8 read, so a character spread over
                    // several %XX escapes comes out whole. For example, a%20b.pdf reads as a
                    // b.pdf.
                    var i = 0
                    while (i < raw.length) {
                        val c = raw[i]
                        if (c == '%' && i + 2 < raw.length) {
                            val hex = raw.substring(i + 1, i + 3)
                            // A pair that is not hex, such as %zz, leaves the % to be copied as an
                            // ordinary character.
                            val byteVal = hex.toIntOrNull(16)
                            if (byteVal != null) {
                                bytes.write(byteVal)
                                i += 3
                                continue
                            }
                        }
                        // Unescaped characters are written as their UTF-8 bytes so that they join
                        // correctly with the decoded escape bytes.
                        bytes.write(c.toString().toByteArray())
                        i++
                    }
                    bytes.toByteArray().toString(Charsets.UTF_8)
                } else {
                    raw
                }
            }?.trim()?.trim('"')

            // The fallback order is the decoded extended name, then quoted filename="...", then an
            // unquoted token. The quoted pattern keeps a name such as "a;b.pdf" whole, where the
            // unquoted one would stop at the semicolon.
            val rawName = decoded
                ?: Regex("""filename\s*=\s*"([^"]+)"""", RegexOption.IGNORE_CASE)
                    .find(disposition)?.groupValues?.get(1)?.trim()
                ?: Regex("""filename\s*=\s*([^;\s]+)""", RegexOption.IGNORE_CASE)
                    .find(disposition)?.groupValues?.get(1)?.trim()

            // The order of the checks matters. Office types are tested before zip, and markdown
            // before text, because text/markdown also contains text. With no recognised type, the
            // built name gets no extension.
            rawName?.let { lastPathSegment(it) }
                ?: "${baseName}_converter_example${when {
                    contentTypeClean.contains("pdf") -> ".pdf"
                    contentTypeClean.contains("wordprocessingml") -> ".docx"
                    contentTypeClean.contains("spreadsheetml") -> ".xlsx"
                    contentTypeClean.contains("presentationml") -> ".pptx"
                    contentTypeClean.contains("zip") -> ".zip"
                    contentTypeClean.contains("jpeg") -> ".jpg"
                    contentTypeClean.contains("markdown") -> ".md"
                    contentTypeClean.contains("text") -> ".txt"
                    else -> ""
                }}"
        }
        // The header's type wins whenever it is present. When it is empty, a built name has no
        // extension, so this table in effect serves names taken from Content-Disposition; .txt is
        // not listed and maps to application/octet-stream.
        val mimeType = contentType.substringBefore(';').trim().ifEmpty {
            when {
                fileName.endsWith(".pdf", ignoreCase = true) -> "application/pdf"
                fileName.endsWith(".docx", ignoreCase = true) ->
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                fileName.endsWith(".xlsx", ignoreCase = true) ->
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                fileName.endsWith(".pptx", ignoreCase = true) ->
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                fileName.endsWith(".zip", ignoreCase = true) -> "application/zip"
                fileName.endsWith(".jpg", ignoreCase = true) || fileName.endsWith(".jpeg", ignoreCase = true) -> "image/jpeg"
                fileName.endsWith(".md", ignoreCase = true) -> "text/markdown"
                else -> "application/octet-stream"
            }
        }

        val reportBase64 = response.header("X-Zenroro-Report")

        // The optional Base64 report header is flattened with the same 40-row cap. Any decode or
        // parse error only drops the report and does not fail the download.
        val structuredResponseJson = if (!reportBase64.isNullOrBlank()) {
            try {
                val jsonBytes = Base64.decode(reportBase64, Base64.DEFAULT)
                val jsonText = String(jsonBytes, Charsets.UTF_8)
                val outer = JSONObject(jsonText)
                val rows = mutableListOf<Pair<String, String>>()
                flattenJson(outer, "", rows, 0)
                rows.take(40).map { PairLabelFormatter(1).invoke(it) as String }
            } catch (e: Exception) {
                null
            }
        } else null

        // A missing body gets its own failure message before FileSaver is called.
        val responseBody = response.body ?: return FailureResult(
            "\u09ab\u09be\u0987\u09b2 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964",
            null,
        )
        val stream = responseBody.byteStream()
        // finally closes the stream whether FileSaver returns or throws. Any exception from the
        // save becomes a failure without a retry delay.
        return try {
            val savedFile = FileSaver.save(context, fileName, mimeType, stream)
            FileResult(savedFile, structuredResponseJson)
        } catch (e: Exception) {
            FailureResult(
                "\u09ab\u09be\u0987\u09b2 \u09b8\u09c7\u09ad \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964",
                null,
            )
        } finally {
            stream.close()
        }
    }

    /**
     * Returns null when the resolver gives no stream. Because readStreamUpTo keeps the chunk that
     * crosses the cap, an oversized file comes back longer than 4194304 bytes, which tells it
     * apart from one exactly at the cap.
     */
    @Throws(IOException::class)
    fun readUriBytes(context: Context, file: PickedFile): ByteArray? {
        return context.contentResolver.openInputStream(file.uri)?.use { input ->
            readStreamUpTo(input, 4194304L)
        }
    }

    // Stops reading once more than maxBytes have been read; the last chunk is still kept.
    private fun readStreamUpTo(stream: InputStream, maxBytes: Long): ByteArray {
        val buffer = ByteArrayOutputStream()
        val chunk = ByteArray(65536)
        // Worked case with full reads: 64 chunks of 65536 bytes reach exactly 4194304, which is
        // not over the cap. The 65th chunk brings the total to 4259840 bytes, and that is what
        // gets returned.
        var total = 0L
        while (true) {
            val read = stream.read(chunk)
            if (read == -1) break
            total += read
            if (total > maxBytes) {
                buffer.write(chunk, 0, read)
                break
            }
            buffer.write(chunk, 0, read)
        }
        return buffer.toByteArray()
    }

    /**
     * The callback is bridged to a coroutine, and cancelling the caller cancels the Call. The
     * Response is returned open, so the caller must close it, as convertText does with use. A
     * response that arrives after the caller was cancelled is closed here.
     */
    internal suspend fun executeAwait(request: Request): Response =
        suspendCancellableCoroutine { continuation ->
            val call = httpClient.newCall(request)
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response) { response.close() }
                }
            })
        }

    /**
     * Keeps only the text after the last slash or backslash, so dir/x.pdf gives x.pdf. An empty
     * result, . or .. gives null, and the caller then builds a name instead.
     */
    private fun lastPathSegment(name: String): String? =
        name.substringAfterLast('/').substringAfterLast('\\').trim()
            .takeUnless { it.isEmpty() || it == "." || it == ".." }

    /**
     * The non-greedy match with DOT_MATCHES_ALL spans line breaks and ends at the first closing
     * textarea. Other attributes may sit on either side of the id, but the id must use double
     * quotes.
     */
    private fun extractConvertedOutput(html: String): String? {
        val regex = Regex("""<textarea[^>]*id="converted-output"[^>]*>(.*?)</textarea>""", setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))
        return regex.find(html)?.groupValues?.get(1)
    }

    /**
     * The default reads Retry-After itself, so convertText gets the same value that parseResponse
     * passes explicitly.
     */
    private fun errorFromResponse(
        code: Int,
        body: String,
        response: Response,
        retryAfterSeconds: Int? = response.header("Retry-After")?.toIntOrNull(),
    ): FailureResult {
        // Error text from <div class="error-message">...</div> takes precedence
        // over the generic status-code messages.
        val errorDiv = Regex(
            """<div class="error-message"[^>]*>(.*?)</div>""",
            setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE),
        ).find(body)?.groupValues?.get(1)
        // Inner tags are stripped first, then entities are decoded and literal escapes expanded. A
        // div that is empty after that counts as no message.
        val websiteMessage = errorDiv
            ?.replace(Regex("<[^>]+>"), "")
            ?.let { unescapeNewlines(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString()).trim() }
            ?.takeIf { it.isNotEmpty() }

        // 413, 429 and 503 each have their own text, and every other code shares one.
        val message = websiteMessage ?: when (code) {
            413 -> "\u09ab\u09be\u0987\u09b2\u099f\u09bf \u0985\u09a8\u09c7\u0995 \u09ac\u09a1\u09bc \u2014 \u09b8\u09b0\u09cd\u09ac\u09cb\u099a\u09cd\u099a \u09ea MB\u0964"
            429 -> "\u0985\u09a8\u09c7\u0995 \u0985\u09a8\u09c1\u09b0\u09cb\u09a7 \u09b9\u099a\u09cd\u099b\u09c7\u0964 \u098f\u0995\u099f\u09c1 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964"
            503 -> "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u098f\u0996\u09a8 \u09ac\u09cd\u09af\u09b8\u09cd\u09a4\u0964 \u098f\u0995\u099f\u09c1 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964"
            else -> "\u0995\u09be\u099c\u099f\u09bf \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964"
        }
        return FailureResult(message, retryAfterSeconds)
    }

    /**
     * The top object is depth 0 and nested objects are entered up to depth 3, so anything nested
     * more than three levels below the top is skipped.
     */
    private const val MAX_DEPTH = 3
    private const val MAX_CHOICES = 40

    /**
     * Keys are walked in iterator order and joined into paths. For example,
     * {"meta":{"file_name":"a"}} yields the row (Meta: File name, a). Null values are dropped.
     */
    private fun flattenJson(obj: JSONObject, prefix: String, out: MutableList<Pair<String, String>>, depth: Int) {
        val keys = obj.keys()
        while (keys.hasNext() && out.size < MAX_CHOICES) {
            val key = keys.next()
            val path = if (prefix.isEmpty()) key.capitalizeKey() else "$prefix: ${key.capitalizeKey()}"
            when (val value = obj.opt(key)) {
                null, JSONObject.NULL -> continue
                is JSONObject -> {
                    if (depth < MAX_DEPTH) flattenJson(value, path, out, depth + 1)
                    continue
                }
                is JSONArray -> {
                    if (value.length() == 0) continue
                    val primitives = mutableListOf<String>()
                    var hasObjects = false
                    // Only the first five items are examined. Objects are flattened with a 1-based
                    // index in the path, such as Pages 1: Width, and nested arrays are ignored.
                    for (i in 0 until minOf(value.length(), 5)) {
                        when (val item = value.opt(i)) {
                            null, JSONObject.NULL -> continue
                            is JSONObject -> {
                                hasObjects = true
                                if (depth < MAX_DEPTH) flattenJson(item, "$path ${i + 1}", out, depth + 1)
                            }
                            is JSONArray -> continue
                            else -> primitives.add(unescapeNewlines(item.toString()))
                        }
                    }
                    when {
                        primitives.isNotEmpty() -> out.add(Pair(path, primitives.joinToString(", ")))
                        // Arrays longer than five items whose examined items gave no primitives
                        // and no objects get a count row. Eight nested arrays, for example, give 8
                        // followed by the fixed suffix.
                        !hasObjects && value.length() > 5 -> out.add(Pair(path, "${value.length()}\u099f\u09bf"))
                        else -> Unit
                    }
                }
                else -> {
                    out.add(Pair(path, unescapeNewlines(value.toString())))
                }
            }
        }
    }

    // Turns the literal two-character escape sequences ("\\r\\n", "\\n", "\\r", "\\t")
    // into the real control characters.
    fun unescapeNewlines(text: String): String = text.replace("\\r\\n", "\n")
        .replace("\\n", "\n")
        .replace("\\r", "\n")
        .replace("\\t", "\t")

    /**
     * Only the first character is uppercased, so file_name becomes File name and the remaining
     * characters keep their case.
     */
    private fun String.capitalizeKey(): String =
        replace('_', ' ').replaceFirstChar { it.uppercaseChar() }
}
