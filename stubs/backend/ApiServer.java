// Stand-in for the VPN backend, not the real service: serves the server list from a JSON file on localhost,
// and the flag images it names from the flags folder beside that file.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ApiServer {
    private ApiServer() {
    }

    /**
     * Serves GET /api/servers with the file's current contents and GET /flags/<name> from the flags
     * folder beside the file; any other path, or a flag file it does not have, is 404.
     */
    public static HttpServer start(int port, final Path file) throws IOException {
        final Path flags = file.toAbsolutePath().resolveSibling("flags");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    String path = exchange.getRequestURI().getPath();
                    Path served = "/api/servers".equals(path) ? file : null;
                    String type = "application/json";
                    if (path.startsWith("/flags/")) {
                        Path flag = flags.resolve(path.substring("/flags/".length()));
                        served = Files.isRegularFile(flag) ? flag : null;
                        type = "image/png";
                    }
                    if (served == null) {
                        exchange.sendResponseHeaders(404, -1);
                    } else if (!"GET".equals(exchange.getRequestMethod())) {
                        exchange.sendResponseHeaders(405, -1);
                    } else {
                        byte[] body = Files.readAllBytes(served);
                        exchange.getResponseHeaders().set("Content-Type", type);
                        exchange.sendResponseHeaders(200, body.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(body);
                        }
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java backend/ApiServer.java <port> <servers.json>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        start(port, Paths.get(args[1]));
        System.out.println("Serving " + args[1] + " at http://localhost:" + port + "/api/servers");
    }
}
