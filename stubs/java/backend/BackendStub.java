package backend;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import request.RequestManager;

/**
 * Stand-in for the app's backend: a small HTTP server on the loopback address that serves the
 * files of a data folder (by default stubs/data) by path.
 * URL layout: GET {base}/PATH answers the file DATA/PATH (404 if missing); in .json files the text
 * "${base}" becomes the server's own address. The data folder holds:
 *   themes/CATEGORY.json  ResultData of a ThemeList (category = the list's title, e.g. Hot)
 *   theme/KEY.json        one theme's details; wallpapers/...; files/... downloadable files.
 * A JSON answer is {"errorCode":0,"errorMsg":"ok","data":...}.
 */
public final class BackendStub {
    public final HttpServer server;
    public final File root;
    public final String baseUrl;

    private BackendStub(HttpServer server, File root) {
        this.server = server;
        this.root = root;
        this.baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public static BackendStub start(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendStub stub = new BackendStub(server, root);
        server.createContext("/", stub::serve);
        server.start();
        return stub;
    }

    public static BackendStub start(Context context) throws IOException {
        return start(new File("stubs/data")).pointApp(context);
    }

    public BackendStub pointApp(Context context) {
        context.getSharedPreferences(RequestManager.PREFS, Context.MODE_PRIVATE).edit()
                .putString(RequestManager.KEY_BASE_URL, baseUrl).commit();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        byte[] body;
        int code = 200;
        if (file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            body = Files.readAllBytes(file.toPath());
            if (file.getName().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("${base}", baseUrl).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
        } else {
            code = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
