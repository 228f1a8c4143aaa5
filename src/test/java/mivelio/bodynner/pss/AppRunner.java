package mivelio.bodynner.pss;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs each test on MageScannApp with ConstF.BASE_URL set before the app starts: the backend
 * replacement (stubs/backend) for classes marked {@link LiveBackend}, else the -Dbackend URL or a
 * closed port on this machine, so that no test reaches the address the code names.
 */
public class AppRunner extends RobolectricTestRunner {

    /** The backend replacement answers this class, from the given data folder. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface LiveBackend {
        String value() default "stubs/backend/data";
    }

    private static final Map<String, String> backends = new HashMap<>();

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        LiveBackend live = getTestClass().getAnnotation(LiveBackend.class);
        String url = live == null ? System.getProperty("backend", "http://127.0.0.1:9/") : backend(live.value());
        sandbox.bootstrappedClass(ConstF.class).getField("BASE_URL").set(null, url);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** Starts the backend replacement once per data folder, as the README does. */
    static synchronized String backend(String data) throws Exception {
        if (!backends.containsKey(data)) {
            int port;
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/backend/Backend.java", String.valueOf(port), data)
                    .redirectOutput(new File("target/backend-" + port + ".log")).redirectErrorStream(true).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException notYet) {
                    assertTrue("backend did not start", System.currentTimeMillis() < end && server.isAlive());
                }
            }
            backends.put(data, "http://127.0.0.1:" + port + "/");
        }
        return backends.get(data);
    }

    /** Runs the main looper until the condition holds, as the app's async replies need. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper for a while of real time, for replies that may or may not come. */
    static void idleFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next activity the app asked for, or null. */
    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for next, after checking that it is the expected one. */
    static <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextIntent();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
