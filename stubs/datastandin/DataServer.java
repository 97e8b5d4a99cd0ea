/**
 * Stand-in for the app's remote data servers (town forecast, observations, text forecast, warnings,
 * map layer capabilities and tiles, icon-map metadata and tiles, server messages, theme zips), which
 * can't be reached here. A small HTTP server on the loopback address and a free port that answers
 * each GET from the files of a data folder given at its start; it holds no answers of its
 * own. Point the app at it with the system property eltemps.server = {@link #url()}.
 *
 * <p>Which file answers a request (path = the request's decoded path, under the data folder):
 * <ol>
 * <li>When the request has a query: the query's parameters are URL-decoded and each written as
 * {@code name=value}; in names and values every character other than A-Z, a-z, 0-9, '.', '-' and
 * '_' becomes '_' (so "09:00:00" is written "09_00_00"); the pairs are sorted as text and joined
 * with '&amp;'. That name, in the folder {@code <path>/}, answers. Example:
 * {@code /tiles/rain?TIME=2014-01-15T09:00:00&STYLE=x} is answered by
 * {@code tiles/rain/STYLE=x&TIME=2014-01-15T09_00_00.png}.</li>
 * <li>Otherwise, or when step 1 finds no file: the file {@code <path>} itself. Query values that
 * change with each call (counters, versions) therefore need no file of their own.</li>
 * </ol>
 * In both steps a name matches the file of that exact name or that name plus one extension
 * ({@code name.xml}, {@code name.png}...; the first in sorted order when there are several). The
 * extension gives the content type: xml, json, png, zip; others are sent as
 * application/octet-stream. In xml and json files the token {@code @SERVER@} is
 * replaced by {@link #url()}, so that URLs inside a feed (tile URL templates) lead back here.
 * Directories and names with no file get 404. Bodies are never gzipped.
 */
package datastandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DataServer {

    /** Written in the data files where the server's own address belongs. */
    private static final String SERVER_TOKEN = "@SERVER@";

    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final File root;

    private DataServer(HttpServer httpServer, ExecutorService executor, File root) {
        this.httpServer = httpServer;
        this.executor = executor;
        this.root = root;
    }

    /**
     * Starts a server on the loopback address and a free port that answers from dataDir.
     */
    public static DataServer start(File dataDir) throws IOException {
        if (!dataDir.isDirectory()) {
            throw new IOException("No data folder " + dataDir.getAbsolutePath());
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "data-standin");
            thread.setDaemon(true);
            return thread;
        });
        final DataServer server = new DataServer(httpServer, executor, dataDir.getCanonicalFile());
        httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.answer(exchange);
            }
        });
        httpServer.setExecutor(executor);
        httpServer.start();
        return server;
    }

    /**
     * The server's address, for example "http://127.0.0.1:40123" (no trailing slash).
     */
    public String url() {
        InetSocketAddress address = httpServer.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            File file = findFile(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String extension = extensionOf(file.getName());
            byte[] body = Files.readAllBytes(file.toPath());
            String type = contentType(extension);
            if (type.startsWith("application/xml") || type.startsWith("application/json")) {
                body = new String(body, StandardCharsets.UTF_8).replace(SERVER_TOKEN, url()).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /**
     * The file that answers path and query (see the class comment), or null.
     */
    private File findFile(String path, String rawQuery) throws IOException {
        if (path == null || path.isEmpty() || path.endsWith("/")) {
            return null;
        }
        File base = new File(root, path.substring(1));
        if (rawQuery != null && !rawQuery.isEmpty()) {
            File byQuery = match(base, queryName(rawQuery));
            if (byQuery != null) {
                return byQuery;
            }
        }
        return match(base.getParentFile(), base.getName());
    }

    /**
     * The file in dir named name, or name plus one extension.
     */
    private File match(File dir, String name) {
        File exact = new File(dir, name);
        if (exact.isFile()) {
            return exact;
        }
        String[] names = dir.list();
        if (names == null) {
            return null;
        }
        Arrays.sort(names);
        for (String candidate : names) {
            if (candidate.startsWith(name + ".") && candidate.indexOf('.', name.length() + 1) < 0) {
                File file = new File(dir, candidate);
                if (file.isFile()) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * "b=2&a=x:y" gives "a=x_y&b=2".
     */
    private static String queryName(String rawQuery) throws UnsupportedEncodingException {
        List<String> pairs = new ArrayList<String>();
        for (String param : rawQuery.split("&")) {
            if (param.isEmpty()) {
                continue;
            }
            int equals = param.indexOf('=');
            String name = equals < 0 ? param : param.substring(0, equals);
            String value = equals < 0 ? "" : param.substring(equals + 1);
            pairs.add(safe(URLDecoder.decode(name, "UTF-8")) + "=" + safe(URLDecoder.decode(value, "UTF-8")));
        }
        Collections.sort(pairs);
        StringBuilder joined = new StringBuilder();
        for (String pair : pairs) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(pair);
        }
        return joined.toString();
    }

    private static String safe(String text) {
        return text.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static String extensionOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
    }

    private static String contentType(String extension) {
        switch (extension) {
            case "xml":
                return "application/xml; charset=utf-8";
            case "json":
                return "application/json; charset=utf-8";
            case "png":
                return "image/png";
            case "zip":
                return "application/zip";
            default:
                return "application/octet-stream";
        }
    }
}
