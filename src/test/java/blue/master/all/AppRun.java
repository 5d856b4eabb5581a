package blue.master.all;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Helpers the tests share: a fresh process's singletons, and waiting on the main looper. */
final class AppRun {
    private AppRun() {
    }

    /** Each test is a new process: drops the app's process-wide singletons. */
    static void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{StatusDatabase.class, AdMobInterstitialManager.class, InterstitialAdManager.class}) {
            // Each listed class must declare a static field named instance; renaming it makes
            // getDeclaredField throw.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The receiver is null because the field is static; clearing it stops state leaking
            // from one test into the next.
            instance.set(null, null);
        }
    }

    /** Runs the main looper, 100 ms of its clock at a time, until done holds (10 s at most). */
    static <T> T waitFor(Callable<T> done) throws Exception {
        // A wall-clock limit, separate from the looper's fake clock that idleFor advances.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = done.call();
            // Done means non-null and not Boolean.FALSE, so the callable may return either a value
            // to hand back or a boolean.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            // A short real sleep lets work on other threads progress between looper steps.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
