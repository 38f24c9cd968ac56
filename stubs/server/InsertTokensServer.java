// Stand-in for the app's push-token server (the maker's scripts/insertTokens.php, which can't be
// had here): keeps each (token, idApp, idServer) row once, in memory, prints it and says in plain
// text what it did. The JDK's server answers one request at a time.
// Run: java stubs/server/InsertTokensServer.java [port]   (default 18080, the port of server_url)
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class InsertTokensServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Set<String> rows = new LinkedHashSet<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/scripts/insertTokens.php", exchange -> {
            Map<String, String> query = new LinkedHashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String row = query.get("token") + " | " + query.get("idApp") + " | " + query.get("idServer");
            String answer = rows.add(row) ? "stored" : "already there";
            System.out.println(answer + ": " + row);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("insertTokens.php stand-in on http://localhost:" + port + "/");
    }
}
