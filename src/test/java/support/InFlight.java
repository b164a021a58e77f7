package support;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Keeps one test's calls still in flight from reaching the next test. Robolectric runs this (it is
 * named in META-INF/services) before it sets up each test's application, and so before it resets the
 * main looper: it waits until no other thread runs the app's code, an HTTP call or the server
 * stand-in. What those threads posted to the main looper is then dropped by that reset.
 */
public class InFlight implements TestEnvironmentLifecyclePlugin {
    /** Frames of work under way: the app's own packages, OkHttp's calls, Glide's loads, the server stand-in. */
    private static final String[] WORK = {"com.velmelio.", "com.telbevio.", "unnamed.", "okhttp3.RealCall",
            "com.bumptech.glide.load.engine.EngineRunnable", "server."};

    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10000;
        for (Thread busy; (busy = busy()) != null; ) {
            if (System.currentTimeMillis() > end) {
                AssertionError e = new AssertionError("an earlier test's call still runs after 10 s: " + busy.getName());
                e.setStackTrace(busy.getStackTrace());
                throw e;
            }
            TestServer.sleep();
        }
    }

    private static Thread busy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement frame : t.getValue()) {
                for (String work : WORK) {
                    if (frame.getClassName().startsWith(work)) return t.getKey();
                }
            }
        }
        return null;
    }
}
