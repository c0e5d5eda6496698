// Stand-in for the court's servers: not the real services, only enough of them to run the app.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request as the stand-in server sees it. */
public class Req {
    /** A file part of a multipart/form-data body. */
    public static class Part {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    private final StubServer server;
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> query = new HashMap<>();
    private final byte[] raw;
    private JSONObject json;
    private Map<String, String> fields;
    private Map<String, Part> files;

    Req(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.put(h.getKey(), h.getValue().get(0));
        }
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        raw = out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return headers.get(name);
    }

    public String body() {
        return new String(raw, StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON; an empty object when the body is empty. */
    public JSONObject json() {
        if (json == null) {
            json = raw.length == 0 ? new JSONObject() : JSON.parseObject(body());
        }
        return json;
    }

    /** A plain field of a multipart/form-data body, or null. */
    public String form(String name) {
        parseMultipart();
        return fields.get(name);
    }

    /** The (first) file part under a field name of a multipart/form-data body, or null. */
    public Part file(String field) {
        parseMultipart();
        return files.get(field);
    }

    /** The user whose token is in the Authorization header, or null. */
    public JSONObject user() {
        return server.userOf(header("Authorization"));
    }

    /** The logged-in user; the server answers HTTP 401 when there is none. */
    public JSONObject requireUser() {
        JSONObject u = user();
        if (u == null) {
            throw new StubServer.Unauthorized();
        }
        return u;
    }

    private void parseMultipart() {
        if (fields != null) {
            return;
        }
        fields = new HashMap<>();
        files = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(header("Content-Type")));
        if (!b.find()) {
            return;
        }
        String delim = "\r\n--" + b.group(1);
        // ISO-8859-1 maps each byte to one char, so string indexes are byte indexes.
        String all = "\r\n" + new String(raw, StandardCharsets.ISO_8859_1);
        int pos = all.indexOf(delim);
        while (pos >= 0 && !all.startsWith("--", pos + delim.length())) {
            int start = pos + delim.length() + 2;
            int end = all.indexOf(delim, start);
            int headEnd = all.indexOf("\r\n\r\n", start);
            if (end < 0 || headEnd < 0 || headEnd > end) {
                break;
            }
            String head = new String(raw, start - 2, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headEnd + 2, end - 2);
            String name = headParam(head, "name");
            String filename = headParam(head, "filename");
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$").matcher(head);
            if (filename != null) {
                files.putIfAbsent(name, new Part(filename, type.find() ? type.group(1) : null, content));
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end;
        }
    }

    private static String headParam(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
