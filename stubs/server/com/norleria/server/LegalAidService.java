// Stand-in for the pages of the app's web server, which is not available here: the legal-aid page
// (法律援助) that the Mine page opens in a WebView. A small HTTP server answering GET of its page.
package com.norleria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LegalAidService {
    /** Where the page is served (the app's AnYouFangHelpDetail.URL points here). */
    public static final String PAGE = "doc/legal_aid.html";

    private static final String HTML = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
        + "<meta name=\"viewport\" content=\"width=device-width\"><title>法律援助</title></head><body>\n"
        + "<h2>法律援助</h2>\n"
        + "<p>租房中遇到押金不退、违约、房屋质量等纠纷，可按以下途径求助：</p>\n<ol>\n"
        + "<li>先与对方协商，保留合同、付款记录和聊天记录。</li>\n"
        + "<li>协商不成的，可向房屋所在地的街道、社区人民调解委员会申请调解。</li>\n"
        + "<li>经济困难的，可向当地法律援助中心申请免费法律咨询和代理，电话 12348。</li>\n"
        + "<li>也可向人民法院起诉，或依合同约定申请仲裁。</li>\n</ol>\n</body></html>\n";

    private HttpServer http;
    private int port;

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

    private void exchange(HttpExchange ex) throws IOException {
        if (!("/" + PAGE).equals(ex.getRequestURI().getPath())) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = HTML.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the pages by hand: port from args[0] or 8082, until killed. */
    public static void main(String[] args) throws IOException {
        LegalAidService service = new LegalAidService();
        service.start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
        System.out.println(service.url() + PAGE);
    }
}
