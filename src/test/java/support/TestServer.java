package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;
import server.Store;

/** The tests' access to the server stand-in (stubs/server): one instance per JVM, on a free port. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /** Starts the stand-in once and points the app at it (system property server.url). */
    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server.url", server.getUrl());
        }
        return server;
    }

    /** The stand-in's memory, to look at or to insert records (store().insert(...), store().token(userId)). */
    public static Store store() {
        return start().store();
    }

    /**
     * Empties the store back to the seed data; tokens handed out stay valid (see Store.reset). Called
     * first in a test; an earlier test's calls have ended by then (see InFlight).
     */
    public static void reset() {
        store().reset();
    }

    /** Inserts a record as a test's own data; answers it with its id. */
    public static Map<String, Object> insert(String collection, Map<String, Object> record) {
        return store().insert(collection, record);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("no reply within 10 s");
            sleep();
        }
    }

    /**
     * Runs the main looper until the client has no call queued or running and every reply is handled,
     * also the calls a handled reply makes (OkHttp ends a call after its reply is posted to the main looper).
     */
    public static void settle(okhttp3.Dispatcher client) {
        do {
            await(() -> quiet(client));
            shadowOf(Looper.getMainLooper()).idle();
        } while (!quiet(client));
    }

    private static boolean quiet(okhttp3.Dispatcher client) {
        return client.runningCallsCount() == 0 && client.queuedCallsCount() == 0;
    }

    static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
