// Stand-in for the app's backend server, which is not available here: an in-memory HTTP server
// that answers the app's encrypted mod/fun calls (JDK HttpServer + fastjson).
package com.norleria.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    /** One mod/fun call: gets the decrypted params and the request's session token ("" if none). */
    public interface Handler {
        Reply handle(JSONObject params, String token);
    }

    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final SmsService sms = new SmsService();
    private final AccountService accounts = new AccountService(this, sms);
    private final ContactService contacts = new ContactService(this, accounts);
    private final ProfileService profiles = new ProfileService(this, accounts);
    private final AuthService auth = new AuthService(this, accounts);
    private final WalletService wallet = new WalletService(this, accounts);
    private final UploadService uploads = new UploadService(this, accounts);
    private final CatalogService catalog = new CatalogService(this);
    private final HouseService houses = new HouseService(this, accounts, uploads, catalog);
    private final DemandService demands = new DemandService(this, accounts);
    private final HouseAuthService houseAuth = new HouseAuthService(this, accounts, houses, uploads);
    private final FindService finds = new FindService(this, accounts, houses, demands, catalog);
    private final MatchService matches = new MatchService(this, accounts, houses, demands, finds);
    private final OrderService orders = new OrderService(this, accounts, sms, houses);
    private final PayService pays = new PayService(this, accounts, sms, orders);
    private final MoveOutService moveOuts = new MoveOutService(this, accounts, orders);
    private HttpServer http;
    private int port;

    public BackendServer() {
        accounts.register();
        contacts.register();
        profiles.register();
        auth.register();
        wallet.register();
        catalog.register();
        houses.register();
        demands.register();
        houseAuth.register();
        finds.register();
        matches.register();
        orders.register();
        pays.register();
        moveOuts.register();
    }

    /** Registers (or replaces) the handler of mod/fun. */
    public synchronized void handle(String mod, String fun, Handler handler) {
        handlers.put(mod + "/" + fun, handler);
    }

    public AccountService accounts() {
        return accounts;
    }

    public DemandService demands() {
        return demands;
    }

    /** Runs the mod/fun handler as a request with the token would (state set up by code). */
    public synchronized Reply call(String mod, String fun, JSONObject params, String token) {
        return handlers.get(mod + "/" + fun).handle(params, token);
    }

    public HouseService houses() {
        return houses;
    }

    public OrderService orders() {
        return orders;
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        this.port = http.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The last SMS code issued to the phone, or null. */
    public synchronized String lastSms(String phone) {
        return sms.last(phone);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String body;
        // a stored upload, served back by its URL
        byte[] file = "GET".equals(ex.getRequestMethod()) ? uploads.file(ex.getRequestURI().getPath()) : null;
        if (file != null) {
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        byte[] doc = "GET".equals(ex.getRequestMethod()) ? orders.document(ex.getRequestURI()) : null;
        if (doc != null) {
            // a contract PDF or an agreement page
            ex.sendResponseHeaders(200, doc.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(doc);
            }
            return;
        }
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = readAll(ex.getRequestBody());
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                // uploads (parts named "file"): answered unencrypted, {status, data:[{id}]}
                String token = ex.getRequestHeaders().getFirst("token");
                body = uploads.upload(type, raw, token == null ? "" : token.trim());
            } else {
                Map<String, String> form = new HashMap<String, String>();
                parseForm(ex.getRequestURI().getRawQuery(), form);
                parseForm(new String(raw, StandardCharsets.UTF_8), form);
                String token = ex.getRequestHeaders().getFirst("token");
                body = Protocol.envelope(dispatch(form, token == null ? "" : token.trim()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = Protocol.envelope(Reply.error(500, "服务器错误"));
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Checks the sign, decrypts param and runs the mod/fun handler (one call at a time). */
    private synchronized Reply dispatch(Map<String, String> form, String token) {
        String mod = nz(form.get("mod"));
        String fun = nz(form.get("fun"));
        Handler h = handlers.get(mod + "/" + fun);
        if (h == null) {
            return Reply.error(404, "接口不存在");
        }
        JSONObject params;
        try {
            String param = nz(form.get("param")).trim();
            params = param.isEmpty() ? new JSONObject() : JSON.parseObject(Protocol.decrypt(param));
            if (params == null) {
                params = new JSONObject();
            }
        } catch (Exception e) {
            return Reply.error(400, "参数错误");
        }
        if (!Protocol.signOk(mod, fun, params.keySet(), nz(form.get("sign")))) {
            return Reply.error(401, "签名错误");
        }
        return h.handle(params, token);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                // skip a malformed pair
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Runs the server by hand: port from args[0] or 8080, until killed. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }
}
