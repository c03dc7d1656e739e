// Stand-in for the OpenSubtitles REST service (rest.opensubtitles.org), which runs and tests here
// cannot reach: a small HTTP server on 127.0.0.1 that answers the search and download requests the
// video player's subtitle dialog sends, from the subtitle files of a folder. Point the player at it
// with SubtitleDelegateImpl.searchUrl = standIn.searchUrl().
package stubs.subtitles;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

/**
 * GET /search/query-WORDS[/sublanguageid-LANG] lists, as the service's JSON array (SubFileName,
 * LanguageName, SubLanguageID, SubDownloadLink), the .srt/.vtt/.ass/.ssa files of the folder whose
 * names hold every word; a file named "title.fra.srt" is in that language. GET /download/NAME.gz sends
 * the file gzipped. As the real service does, a request without an X-User-Agent header is refused.
 */
public final class SubtitleServiceStandIn implements Closeable {
    private final File folder;
    private final HttpServer server;

    private SubtitleServiceStandIn(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the subtitle files of [folder] on a free port of 127.0.0.1. */
    public static SubtitleServiceStandIn start(File folder) throws IOException {
        return new SubtitleServiceStandIn(folder);
    }

    /** The base address the player's search requests go to. */
    public String searchUrl() {
        return base() + "/search";
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        try {
            if (exchange.getRequestHeaders().getFirst("X-User-Agent") == null) {
                send(exchange, 403, "text/plain", "no X-User-Agent".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/search/")) {
                send(exchange, 200, "application/json", search(path.substring(8)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/") && path.endsWith(".gz")) {
                File file = new File(folder, URLDecoder.decode(path.substring(10, path.length() - 3), "UTF-8"));
                if (!file.isFile() || !file.getParentFile().equals(folder)) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                    gzip.write(Files.readAllBytes(file.toPath()));
                }
                send(exchange, 200, "application/x-gzip", bytes.toByteArray());
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private String search(String segments) throws IOException {
        String[] words = new String[0];
        String language = null;
        for (String segment : segments.split("/")) {
            int dash = segment.indexOf('-');
            if (dash < 0) continue;
            String value = URLDecoder.decode(segment.substring(dash + 1), "UTF-8").toLowerCase(Locale.ROOT);
            if (segment.startsWith("query-")) words = value.split("[^\\p{L}\\p{N}]+");
            if (segment.startsWith("sublanguageid-")) language = value;
        }
        File[] files = folder.listFiles();
        if (files == null) files = new File[0];
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("[");
        for (File file : files) {
            String name = file.getName();
            String lower = name.toLowerCase(Locale.ROOT);
            if (!lower.matches(".*\\.(srt|vtt|ass|ssa)")) continue;
            boolean all = true;
            for (String word : words) all &= lower.contains(word);
            String[] parts = lower.split("\\.");
            String code = parts.length > 2 && parts[parts.length - 2].matches("[a-z]{2,3}") ? parts[parts.length - 2] : "und";
            if (!all || (language != null && !language.equals("all") && !language.equals(code))) continue;
            if (json.length() > 1) json.append(',');
            json.append("{\"SubFileName\":").append(quote(name))
                .append(",\"LanguageName\":").append(quote(new Locale(code).getDisplayLanguage(Locale.ENGLISH)))
                .append(",\"SubLanguageID\":").append(quote(code))
                .append(",\"SubDownloadLink\":").append(quote(base() + "/download/"
                    + URLEncoder.encode(name, "UTF-8").replace("+", "%20") + ".gz"))
                .append('}');
        }
        return json.append(']').toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Serves the folder given as the first argument until stopped, printing the search address. */
    public static void main(String[] args) throws IOException {
        SubtitleServiceStandIn standIn = start(new File(args.length > 0 ? args[0] : "."));
        System.out.println(standIn.searchUrl());
    }
}
