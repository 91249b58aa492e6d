// A plain stand-in for the real converter server, for tests and local runs.
// It does: answer POST /convert/text (form fields "direction" and "input") with a small HTML page
// whose <textarea id="converted-output"> holds the converted text, and answer blank input or an
// unknown direction with HTTP 400 and a <div class="error-message">.
// It does not: convert fully. It knows only a small table of Bengali letters, vowel signs and digits
// in the Bijoy (SutonnyMJ ASCII) keyboard encoding, moves the pre-base vowel signs (ি ে ৈ) across a
// single consonant, and joins ে + া into ো. No conjunct ligatures, no reph, no other Bijoy glyphs;
// anything not in the table passes through unchanged.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConverterServer {
    /** Bijoy key, Unicode text; each pair is one entry of the table. */
    private static final String[] TABLE = {
        "Av", "\u0986", "A", "\u0985", "B", "\u0987", "C", "\u0988", "D", "\u0989", "E", "\u098A",
        "F", "\u098B", "G", "\u098F", "H", "\u0990", "I", "\u0993", "J", "\u0994",
        "K", "\u0995", "L", "\u0996", "M", "\u0997", "N", "\u0998", "O", "\u0999",
        "P", "\u099A", "Q", "\u099B", "R", "\u099C", "S", "\u099D", "T", "\u099E",
        "U", "\u099F", "V", "\u09A0", "W", "\u09A1", "X", "\u09A2", "Y", "\u09A3",
        "Z", "\u09A4", "_", "\u09A5", "`", "\u09A6", "a", "\u09A7", "b", "\u09A8",
        "c", "\u09AA", "d", "\u09AB", "e", "\u09AC", "f", "\u09AD", "g", "\u09AE",
        "h", "\u09AF", "i", "\u09B0", "j", "\u09B2", "k", "\u09B6", "l", "\u09B7",
        "m", "\u09B8", "n", "\u09B9", "o", "\u09A1\u09BC", "p", "\u09A2\u09BC", "q", "\u09AF\u09BC", // ড় ঢ় য় as NFC writes them
        "r", "\u09CE", "s", "\u0982", "t", "\u0983", "u", "\u0981",
        "v", "\u09BE", "w", "\u09BF", "x", "\u09C0", "y", "\u09C1", "z", "\u09C2",
        "&", "\u09CD", "\u2021", "\u09C7", "\u2030", "\u09C8", "|", "\u0964",
        "0", "\u09E6", "1", "\u09E7", "2", "\u09E8", "3", "\u09E9", "4", "\u09EA",
        "5", "\u09EB", "6", "\u09EC", "7", "\u09ED", "8", "\u09EE", "9", "\u09EF",
    };
    private static final Map<String, String> TO_UNICODE = new HashMap<>();
    private static final Map<String, String> TO_BIJOY = new HashMap<>();
    static {
        for (int i = 0; i < TABLE.length; i += 2) {
            TO_UNICODE.put(TABLE[i], TABLE[i + 1]);
            TO_BIJOY.put(TABLE[i + 1], TABLE[i]);
        }
        // The one-character forms of ড় ঢ় য় map to the same keys.
        TO_BIJOY.put("\u09DC", "o");
        TO_BIJOY.put("\u09DD", "p");
        TO_BIJOY.put("\u09DF", "q");
    }
    private static final String PRE_BASE = "\u09BF\u09C7\u09C8"; // ি ে ৈ

    private final HttpServer server;

    private ConverterServer(HttpServer server) {
        this.server = server;
    }

    public static ConverterServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ConverterServer::handle);
        http.start();
        return new ConverterServer(http);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ConverterServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println(s.baseUrl());
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            if (!"POST".equals(ex.getRequestMethod()) || !"/convert/text".equals(ex.getRequestURI().getPath())) {
                reply(ex, 404, page("<div class=\"error-message\">\u09AA\u09BE\u09A4\u09BE \u09AA\u09BE\u0993\u09AF\u09BC\u09BE \u09AF\u09BE\u09AF\u09BC\u09A8\u09BF</div>"));
                return;
            }
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String direction = form.getOrDefault("direction", "");
            String input = form.getOrDefault("input", "");
            String error = null;
            if (input.isBlank()) error = "\u09B2\u09C7\u0996\u09BE \u0996\u09BE\u09B2\u09BF"; // লেখা খালি
            else if (!direction.equals("bijoy-to-unicode") && !direction.equals("unicode-to-bijoy"))
                error = "\u0985\u099C\u09BE\u09A8\u09BE \u09A6\u09BF\u0995"; // অজানা দিক
            if (error != null) {
                reply(ex, 400, page("<div class=\"error-message\">" + error + "</div>"));
                return;
            }
            String out = direction.equals("bijoy-to-unicode") ? bijoyToUnicode(input) : unicodeToBijoy(input);
            reply(ex, 200, page("<textarea id=\"converted-output\" readonly>" + escape(out) + "</textarea>"));
        }
    }

    static String bijoyToUnicode(String in) {
        StringBuilder out = new StringBuilder();
        String pending = null; // a pre-base sign waiting for its consonant
        for (int i = 0; i < in.length(); ) {
            String key = i + 2 <= in.length() && TO_UNICODE.containsKey(in.substring(i, i + 2))
                    ? in.substring(i, i + 2) : in.substring(i, i + 1);
            String u = TO_UNICODE.getOrDefault(key, key);
            i += key.length();
            if (PRE_BASE.contains(u)) {
                if (pending != null) out.append(pending);
                pending = u;
            } else if (pending != null && isConsonant(u.charAt(0))) {
                out.append(u).append(pending);
                pending = null;
            } else {
                if (pending != null) out.append(pending);
                pending = null;
                out.append(u);
            }
        }
        if (pending != null) out.append(pending);
        return out.toString().replace("\u09C7\u09BE", "\u09CB"); // ে + া = ো
    }

    static String unicodeToBijoy(String in) {
        in = in.replace("\u09CB", "\u09C7\u09BE"); // ো = ে + া
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < in.length(); ) {
            int len = i + 1 < in.length() && in.charAt(i + 1) == '\u09BC' ? 2 : 1; // letter + nukta
            String ch = in.substring(i, i + len);
            if (isConsonant(ch.charAt(0)) && i + len < in.length() && PRE_BASE.indexOf(in.charAt(i + len)) >= 0) {
                out.append(TO_BIJOY.get(String.valueOf(in.charAt(i + len))));
                out.append(TO_BIJOY.getOrDefault(ch, ch));
                i += len + 1;
            } else {
                out.append(TO_BIJOY.getOrDefault(ch, ch));
                i += len;
            }
        }
        return out.toString();
    }

    private static boolean isConsonant(char c) {
        return (c >= '\u0995' && c <= '\u09B9') || c == '\u09DC' || c == '\u09DD' || c == '\u09DF';
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String content) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Converter</title></head>\n<body>\n"
                + content + "\n</body></html>\n";
    }

    private static void reply(HttpExchange ex, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
