/*
 * Holds one process-wide socket behind getInstance. SocketStart closes whatever was open and
 * connects again, getDOS and getDIS hand out its streams, and AllClose drops it. Every method
 * synchronizes on the instance, so a connect or close never interleaves with handing out a stream.
 */
package com.veltera.baseim.socket;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The one TCP connection of MsgPushService to the push server.
 */
public class PushSocketThread {

    private static PushSocketThread instance;
    private Socket socket;
    private DataOutputStream dos;

    public static synchronized PushSocketThread getInstance() {
        if (instance == null) {
            instance = new PushSocketThread();
        }
        return instance;
    }

    /** Opens a new connection (closing the earlier one); false when it cannot be made. */
    public synchronized boolean SocketStart(String host, String port, String master) {
        AllClose();
        try {
            Socket s = new Socket();
            // Waits at most 10 s. An unreachable host, a timeout or a non-numeric port returns
            // false and leaves socket null.
            s.connect(new InetSocketAddress(host, Integer.parseInt(port)), 10000);
            socket = s;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /**
     * Throws IOException before SocketStart has succeeded or after AllClose.
     */
    public synchronized DataOutputStream getDOS() throws IOException {
        if (socket == null) {
            throw new IOException("not connected");
        }
        // The wrapper is created once per connection and reused until AllClose clears it.
        if (dos == null) {
            dos = new DataOutputStream(socket.getOutputStream());
        }
        return dos;
    }

    public synchronized InputStream getDIS() throws IOException {
        if (socket == null) {
            throw new IOException("not connected");
        }
        return socket.getInputStream();
    }

    public synchronized void AllClose() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        socket = null;
        dos = null;
    }
}
