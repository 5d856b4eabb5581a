/*
 * Checks how splash turns the ad-config response into saved ad ids, and where it goes next. Each
 * test sets the JVM's HTTP proxy properties to send requests to a local AdConfigServer or to a
 * port nothing listens on. It then builds splash and waits for the activity that splash starts. A
 * live entry saves its ids, while an entry that is not live or names another developer blanks
 * them. An unreachable server shows the retry screen on a first run but goes straight to
 * MainActivity on a later one. tearDown stops the server and clears the proxy so no test inherits
 * another's routing.
 */
package blue.master.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.goldmine.hindigundagardi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import adserver.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private AdConfigServer server;
    private AdPrefs prefs;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        // Built on the application context to read back what splash saves.
        prefs = new AdPrefs(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void pointAppAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private void serve(String json) throws Exception {
        // The JSON goes to a temporary file that AdConfigServer serves on any free port.
        Path data = Files.createTempFile("apps", ".json");
        Files.write(data, json.getBytes(StandardCharsets.UTF_8));
        server = AdConfigServer.start(0, data);
        pointAppAt(server.port());
    }

    /**
     * Binds a free port and closes it at once, leaving a port with no listener for the app to fail
     * against.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Waits for splash to start the next screen, checks it is MainActivity and starts it. */
    private static void expectMainOpens() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Polls until splash has started its next activity, for up to ten seconds.
        Intent next = AppRun.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    @Test
    public void liveEntrySavesTheIdsAndOpensMain() throws Exception {
        server = AdConfigServer.start(0, AdConfigServer.DEFAULT_DATA);
        pointAppAt(server.port());
        Robolectric.buildActivity(splash.class).setup();
        expectMainOpens();
        assertEquals("local-admob-app-id", prefs.getAdmobId(AdPrefs.admobAppIdKey));
        assertEquals("local-admob-banner", prefs.getAdmobId(AdPrefs.admobBannerKey));
        assertEquals("local-admob-interstitial", prefs.getAdmobId(AdPrefs.admobInterstitialKey));
        assertEquals("local-admob-video", prefs.getAdmobId(AdPrefs.admobVideoKey));
        assertEquals("local-fb-native-1", prefs.getFbId(AdPrefs.fbNative1Key));
        assertEquals("local-fb-native-2", prefs.getFbId(AdPrefs.fbNative2Key));
        assertEquals("local-fb-interstitial", prefs.getFbId(AdPrefs.fbInterstitialKey));
        // A successful fetch clears the first-time flag.
        assertFalse(prefs.isFirstTime());
    }

    @Test
    public void notLiveAndNoDataBlankTheIds() throws Exception {
        String entry = "{\"name\":\"com.goldmine.hindigundagardi\",\"devloper\":\"Blue Master Apps\",\"Live\":\"false\","
                + "\"Admob_AppId\":\"a\",\"Admob_Banner\":\"b\",\"Admob_Interstitial\":\"c\",\"Admob_Video\":\"d\","
                + "\"Fb_Native1\":\"e\",\"Fb_Native2\":\"f\",\"Fb_Interstitial\":\"g\"}";
        // Ids are saved beforehand so the blanking shows in the assertions.
        prefs.saveAdmobAds("1", "2", "3", "4");
        prefs.saveFbAds("5", "6", "7");
        serve("[" + entry + "]");
        Robolectric.buildActivity(splash.class).setup();
        expectMainOpens();
        assertEquals("", prefs.getAdmobId(AdPrefs.admobBannerKey));
        assertEquals("", prefs.getFbId(AdPrefs.fbInterstitialKey));
        assertFalse(prefs.isFirstTime());

        server.stop();
        prefs.saveAdmobAds("1", "2", "3", "4");
        prefs.saveFbAds("5", "6", "7");
        // The same entry under another developer name blanks the ids as well.
        serve("[" + entry.replace("Blue Master Apps", "Someone Else") + "]");
        Robolectric.buildActivity(splash.class).setup();
        expectMainOpens();
        assertEquals("", prefs.getAdmobId(AdPrefs.admobAppIdKey));
        assertEquals("", prefs.getFbId(AdPrefs.fbNative1Key));
    }

    @Test
    public void unreachableOnFirstRunShowsRetryWhichFetchesAgain() throws Exception {
        pointAppAt(closedPort());
        final splash activity = Robolectric.buildActivity(splash.class).setup().get();
        // The connection fails, and on a first run splash swaps to its no-network layout.
        AppRun.waitFor(() -> activity.noNetworkLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.splashLayout.getVisibility());

        server = AdConfigServer.start(0, AdConfigServer.DEFAULT_DATA);
        pointAppAt(server.port());
        // Retry switches the layouts back at once and fetches again, this time from the running
        // server.
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(View.VISIBLE, activity.splashLayout.getVisibility());
        assertEquals(View.GONE, activity.noNetworkLayout.getVisibility());
        expectMainOpens();
        assertEquals("local-admob-banner", prefs.getAdmobId(AdPrefs.admobBannerKey));
    }

    @Test
    public void unreachableOnALaterRunOpensMain() throws Exception {
        // A false first-time flag marks a later run, where a failed fetch goes straight to
        // MainActivity.
        prefs.setFirstTime(false);
        pointAppAt(closedPort());
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        expectMainOpens();
        assertEquals(View.GONE, activity.noNetworkLayout.getVisibility());
    }
}
