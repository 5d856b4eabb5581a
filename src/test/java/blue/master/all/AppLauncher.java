/*
 * Drives the app's start-up end to end under Robolectric with native graphics, and prints what
 * each screen shows. A local ad-config server starts on a free port, and the JVM's HTTP proxy
 * properties point at it, so splash's config request is answered locally. The test then runs
 * splash, waits for the activity it starts and reads back the ad ids splash saved. It builds
 * MainActivity from that same intent and waits for the grid to draw before each screenshot. The
 * server is stopped in a finally block whatever happens.
 */
package blue.master.all;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.goldmine.hindigundagardi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import adserver.AdConfigServer;

/**
 * The app's start (README: mvn -B -ntp test -Dtest=AppLauncher): the ad-config stand-in, then splash,
 * the launcher activity, followed to MainActivity, with a screenshot of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the server take any free port, which is read back through port().
        AdConfigServer server = AdConfigServer.start(0, AdConfigServer.DEFAULT_DATA);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            splash start = Robolectric.buildActivity(splash.class).setup().get();
            System.out.println("splash: showing '" + ((TextView) ((android.view.ViewGroup) start.splashLayout).getChildAt(0)).getText()
                    + "', asking " + start.url + " for " + start.packageName + " / " + start.developer);
            screenshot(start, "splash");
            // waitFor keeps idling the main looper until splash has started its next activity, or
            // fails after ten seconds.
            Intent next = AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            AdPrefs prefs = new AdPrefs(start);
            System.out.println("splash saved banner id '" + prefs.getAdmobId(AdPrefs.admobBannerKey)
                    + "', interstitial id '" + prefs.getFbId(AdPrefs.fbInterstitialKey) + "' and opened " + next.getComponent().getShortClassName());

            final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            final RecyclerView grid = main.findViewById(R.id.card_recycler_view);
            // The first cell's background may not be set yet right after setup, so the grid is
            // polled until it exists.
            AppRun.waitFor(() -> grid.getChildAt(0).findViewById(R.id.view_cat).getBackground());
            StringBuilder titles = new StringBuilder();
            // Only cells laid out on screen are children here, so this can print fewer titles than
            // the adapter's item count.
            for (int i = 0; i < grid.getChildCount(); i++) {
                titles.append(((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText()).append(' ');
            }
            System.out.println("MainActivity: toolbar '" + main.getSupportActionBar().getTitle() + "', "
                    + grid.getAdapter().getItemCount() + " categories, on screen: " + titles);
            screenshot(main, "main");
        } finally {
            server.stop();
        }
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
