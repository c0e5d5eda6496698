// Stand-in for the court's meeting-control server: not the real server, only a relay between the judge's console and the apps.
package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A socket's room is the first segment of its path; each text message is passed on unchanged to
 * the other open sockets of the same room. It makes no answers of its own.
 */
public class SocketRelay extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);

    SocketRelay(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts and returns once the port is bound. */
    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("socket relay did not start on " + getPort());
        }
    }

    /** Closes every socket, as when all meetings end. */
    void closeAll() {
        for (WebSocket conn : getConnections()) {
            conn.close();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(handshake.getResourceDescriptor().split("/")[1]);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        for (WebSocket other : getConnections()) {
            if (other != conn && other.isOpen() && conn.getAttachment().equals(other.getAttachment())) {
                other.send(message);
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }
}
