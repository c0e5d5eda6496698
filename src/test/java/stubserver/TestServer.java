// Stand-in for the court's servers: test helper that runs the stub server inside the Robolectric tests.
package stubserver;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared JUnit helper: the stub server on the ports of service_host and socket_host, and waiting on the paused main looper. */
public final class TestServer {
    // Robolectric loads this class once per sandbox; the JVM-wide slot lets a new sandbox stop the old server.
    private static final String SLOT = "stubserver.running";
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer start() {
        // A test in another sandbox (e.g. another graphics mode) may have put its own server in the slot.
        if (server == null || System.getProperties().get(SLOT) != server) {
            Object old = System.getProperties().get(SLOT);
            if (old != null) {
                try {
                    old.getClass().getMethod("stop").invoke(old);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            String host = RuntimeEnvironment.getApplication().getString(R.string.service_host);
            String socketHost = RuntimeEnvironment.getApplication().getString(R.string.socket_host);
            server = StubServer.start(URI.create(host).getPort(), URI.create(socketHost).getPort());
            System.getProperties().put(SLOT, server);
        }
        return server;
    }

    /**
     * Stores a login for the seed user with this phone, as the login screen does: token, ids, name,
     * phone and signature id.
     */
    public static void login(String phone) {
        JSONObject user = null;
        JSONArray users = start().data().getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (phone.equals(users.getJSONObject(i).getString("yhsjh"))) {
                user = users.getJSONObject(i);
            }
        }
        SharedPreferencesService sps = new SharedPreferencesService(RuntimeEnvironment.getApplication());
        sps.setToken(start().issueToken(user));
        sps.setUserId(user.getString("id"));
        sps.setAccountId(user.getString("accountId"));
        sps.setYhxm(user.getString("yhxm"));
        sps.setYhsjh(phone);
        sps.setQm(user.getString("qm"));
    }

    public static void reset() {
        start().reset();
    }

    /** Idles the main looper until done is true; fails after about 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
