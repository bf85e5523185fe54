/*
 * Serves one canned page whose result_box is empty and checks that fetchTranslation reports no
 * translation as null, not as an empty string.
 */
package org.gallevio.onlinetranslation.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmptyResultTest {

    @BeforeClass
    public static void serveEmptyResultBox() throws IOException {
        // With a backlog of 1 and a single accept, the server answers one connection and then
        // stops.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
                // Reads request lines up to the blank one that ends the headers before answering.
                while (!in.readLine().isEmpty()) {
                }
                // The reply is HTTP/1.0 with no Content-Length, so the body ends when the socket
                // closes at the end of the try block.
                socket.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n<div id=\"result_box\"></div>".getBytes(UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        thread.setDaemon(true);
        thread.start();
        System.setProperty("translator.url", "http://127.0.0.1:" + server.getLocalPort());
    }

    @Test
    public void emptyResultBoxIsNoTranslation() {
        assertNull(Translator.getInstance(RuntimeEnvironment.getApplication()).fetchTranslation("Hallo"));
    }
}
