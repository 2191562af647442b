// Local stand-in for the app's PHP shop server: HTTP, dispatch, envelope, parameters, multipart, uploads and images.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ShopServer {

    /** One route: returns the envelope's data, or a Raw body for the envelopes that differ. */
    public interface Route {
        Object run(Req r) throws Exception;
    }

    /** A refusal: a non-zero code and the msg the app shows. */
    public static class Refuse extends RuntimeException {
        final int code;

        public Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refuse(String msg) {
            this(1, msg);
        }
    }

    /** A whole reply body, for AreaBean, PayTypeBean, SelectHobbyBean and SelectOrderBean. */
    public static class Raw {
        final JSONObject body;

        public Raw(JSONObject body) {
            this.body = body;
        }
    }

    public static class Upload {
        public final String field;
        public final String filename;
        public final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** One request: merged parameters, uploaded files, the store. */
    public static class Req {
        public final Store s;
        public final Map<String, String> p;
        public final List<Upload> files;

        Req(Store s, Map<String, String> p, List<Upload> files) {
            this.s = s;
            this.p = p;
            this.files = files;
        }

        /** The value, or null when missing, empty or the text "null". */
        public String opt(String k) {
            String v = p.get(k);
            return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
        }

        public String need(String k, String msg) {
            String v = opt(k);
            if (v == null) {
                throw new Refuse(msg);
            }
            return v;
        }

        public int i(String k, int def) {
            String v = opt(k);
            try {
                return v == null ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String k, double def) {
            String v = opt(k);
            try {
                return v == null ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int page() {
            return Math.max(1, i("page", 1));
        }

        /** The logged-in user, or a 401 refusal. */
        public JSONObject user() {
            JSONObject u = userOrNull();
            if (u == null) {
                throw new Refuse(401, "请先登录");
            }
            return u;
        }

        public JSONObject userOrNull() {
            return s.userByToken(opt("access_token"));
        }
    }

    /** Key prefix of the routes that answer the BFB client (shop_bfb_base_url, under /bfb/) apart. */
    static final String BFB = "bfb:";
    static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        AccountRoutes.register(ROUTES);
        HomeRoutes.register(ROUTES);
        GoodsRoutes.register(ROUTES);
        LbRoutes.register(ROUTES);
        ShopRoutes.register(ROUTES);
        SocialRoutes.register(ROUTES);
        ROUTES.put("mobile/default/upload-image", ShopServer::upload);
        ROUTES.put("mobile/default/upload-video", ShopServer::upload);
    }

    private final HttpServer http;
    private final Store store;
    static final File UPLOAD_DIR = new File("target/shop-uploads");

    private ShopServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    public static ShopServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        Store store = Store.load(System.getProperty("shop.seed", "stubs/server/seed.json"), base);
        ShopServer server = new ShopServer(http, store);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The code last "sent" to that mobile, of any type. */
    public String lastSmsCode(String mobile) {
        return store.lastSms.get(mobile);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", 18080);
        start(port);
        System.out.println("[shop-server] listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
                return;
            }
            if (path.startsWith("/uploads/")) {
                File f = new File(UPLOAD_DIR, new File(path.substring(9)).getName());
                if (f.isFile()) {
                    send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            List<Upload> files = new ArrayList<>();
            String query = ex.getRequestURI().getRawQuery();
            parseQuery(query == null ? null : query.replace("+", "%2B"), params); // okhttp leaves '+' literal
            readBody(ex, params, files);
            params.values().removeIf(v -> v.startsWith("okhttp3.RequestBody$"));
            String key = routeKey(path, params);
            if (path.startsWith("/bfb/") && ROUTES.containsKey(BFB + key)) {
                key = BFB + key;
            }
            JSONObject body;
            synchronized (store) {
                body = dispatch(key, new Req(store, params, files));
            }
            send(ex, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** r=<route> for router calls; the last path segments for bare paths. */
    static String routeKey(String path, Map<String, String> params) {
        if (params.get("r") != null) {
            return params.get("r");
        }
        String[] seg = path.split("/");
        String last = seg.length > 0 ? seg[seg.length - 1] : "";
        String prev = seg.length > 1 ? seg[seg.length - 2] : "";
        if (prev.equals("Transfer") || prev.equals("TransferNotBase") || prev.equals("Task")) {
            return prev + "/" + last;
        }
        return last;
    }

    JSONObject dispatch(String key, Req r) {
        Route route = ROUTES.get(key);
        if (route == null) {
            return Store.o("code", 404, "msg", "接口不存在: " + key);
        }
        try {
            Object data = route.run(r);
            if (data instanceof Raw) {
                return ((Raw) data).body;
            }
            JSONObject body = Store.o("code", 0, "msg", "ok");
            body.put("data", data);
            return body;
        } catch (Refuse e) {
            return Store.o("code", e.code, "msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return Store.o("code", 1, "msg", "服务器错误: " + e);
        }
    }

    /** Stores the first uploaded file under target/shop-uploads and answers data{url}. */
    static Object upload(Req r) throws IOException {
        if (r.files.isEmpty()) {
            throw new Refuse("请选择文件");
        }
        Upload f = r.files.get(0);
        String ext = f.field.equals("video") || f.filename.endsWith(".mp4") ? ".mp4" : ".jpg";
        UPLOAD_DIR.mkdirs();
        String name = System.currentTimeMillis() + "-" + (r.s.seq++) + ext;
        Files.write(new File(UPLOAD_DIR, name).toPath(), f.bytes);
        return Store.o("url", r.s.base + "/uploads/" + name);
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    private static void readBody(HttpExchange ex, Map<String, String> params, List<Upload> files) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            parseMultipart(body, boundary, params, files);
        } else if (type.contains("json")) {
            JSONObject json = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : json.entrySet()) {
                params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    /** Splits a multipart/form-data body: text parts become parameters, file parts uploads. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            if (name != null) {
                if (filename != null) {
                    files.add(new Upload(name, filename, data));
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) {
                    return part.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x64 solid PNG whose colour comes from the name, so different images look different. */
    static byte[] png(String name) throws IOException {
        int rgb = (name.hashCode() & 0x7f7f7f) + 0x404040;
        int w = 64;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!def.finished()) {
            z.write(buf, 0, def.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }
}
