/*
 * Stands in for the embedded local HTTP(S) server library the app starts on 127.0.0.1 (no registry
 * serves it). A plain server on the given port: it answers every request 404 Not Found, as nothing
 * registers a page with it. Starting it again, or on a port another server holds, does nothing but
 * log. HTTPS binds an SSL server socket but has no certificate of its own.
 */
package app.net.http;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLServerSocketFactory;

public class CcHttp {
    private static final String TAG = "CcHttp";

    public enum Protocol {
        HTTP, HTTPS
    }

    private final int port;
    private final Protocol protocol;
    private ServerSocket serverSocket;

    public CcHttp(Context context, int port) {
        this(context, port, Protocol.HTTP);
    }

    public CcHttp(Context context, int port, Protocol protocol) {
        this.port = port;
        this.protocol = protocol;
    }

    public synchronized void start() {
        if (serverSocket != null) {
            return;
        }
        ServerSocketFactory factory = protocol == Protocol.HTTPS ? SSLServerSocketFactory.getDefault()
                : ServerSocketFactory.getDefault();
        try {
            serverSocket = factory.createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            Log.w(TAG, "Local server not started on port " + port + ": " + e.getMessage());
            return;
        }
        final ServerSocket socket = serverSocket;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try (Socket client = socket.accept()) {
                        answer(client);
                    } catch (IOException e) {
                        Log.d(TAG, "Local server connection ended: " + e.getMessage());
                    }
                }
            }
        }, "CcHttp-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private static void answer(Socket client) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        String requestLine = reader.readLine();
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // headers are read and dropped
        }
        byte[] body = ("No page at " + (requestLine != null ? requestLine : "") + "\n").getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 404 Not Found\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
