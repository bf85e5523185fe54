/*
 * Reads glossary.tsv once at construction and takes its first row as the column codes, then
 * answers loopback connections one at a time forever. Each request's query is split into fields,
 * and its text is translated line by line with translate and wrapped through escape. A failing
 * request is logged while the loop goes on.
 */
package translationpage;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the online translation page, which can't be reached from here: a small HTTP server
 * on 127.0.0.1. Machine translation can't be had either, so it translates each line of the query's
 * text word by word through glossary.tsv beside it (one column a language code; with source "auto"
 * every column is searched), keeps unknown words, and answers a page whose result_box element has
 * one span a line, HTML-escaped. Run from the project's root:
 * java stubs/translation-page/translationpage/TranslatePage.java PORT
 */
public final class TranslatePage {
    private final List<String[]> glossary;

    private final List<String> codes;

    private TranslatePage() throws IOException {
        glossary = Files.readAllLines(Paths.get("stubs", "translation-page", "glossary.tsv"))
                .stream().map(line -> line.split("\t")).toList();
        codes = List.of(glossary.get(0));
    }

    public static void main(String[] args) throws IOException {
        new TranslatePage().serve(new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress()));
    }

    /**
     * Serves the page on a free port from a daemon thread and returns its scheme, host and port.
     */
    public static String start() throws IOException {
        TranslatePage page = new TranslatePage();
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> page.serve(server));
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    private void serve(ServerSocket server) {
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
                // GET /?text=...&langpair=src|tgt&... HTTP/1.1, with the | left raw
                String target = in.readLine().split(" ")[1];
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                }
                Map<String, String> query = new HashMap<>();
                for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                    String[] field = pair.split("=", 2);
                    query.put(field[0], field.length > 1 ? URLDecoder.decode(field[1], UTF_8) : "");
                }
                String[] langpair = query.get("langpair").split("\\|");
                StringBuilder page = new StringBuilder("<html><head><meta charset=\"UTF-8\"></head><body><div id=\"result_box\">");
                for (String line : query.get("text").split("\n", -1))
                    page.append("<span>").append(escape(translate(line, langpair[0], langpair[1]))).append("</span>");
                byte[] body = page.append("</div></body></html>").toString().getBytes(UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=UTF-8\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
                out.write(body);
            } catch (IOException | RuntimeException e) {
                System.err.println("TranslatePage: " + e);
            }
        }
    }

    private String translate(String line, String source, String targetCode) {
        int to = codes.indexOf(targetCode);
        String[] words = line.split(" ", -1);
        words:
        for (int i = 0; i < words.length && to >= 0; i++) {
            for (String[] row : glossary.subList(1, glossary.size())) {
                for (int from = 0; from < row.length; from++) {
                    if ((source.equals("auto") || codes.get(from).equals(source)) && row[from].equalsIgnoreCase(words[i])) {
                        words[i] = row[to];
                        continue words;
                    }
                }
            }
        }
        return String.join(" ", words);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }
}
