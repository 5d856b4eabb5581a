/*
 * Checks MainActivity's screen under Robolectric: the category grid, the repeating alarm, the
 * permission denial message, the drawer's menu items and the back-press sequence. Each test first
 * clears the app's singletons and sets up a new activity. Drawer tests open the drawer without
 * animation and fire a menu item. They then step the looper and the drawer's scroller until it is
 * closed, and read the activity the item started. Activity resolution is switched on only to force
 * the rate item's fallback case.
 */
package blue.master.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.goldmine.hindigundagardi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        // Clears the singletons first so no state from an earlier test's activity carries into
        // this one.
        AppRun.freshProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.card_recycler_view);
    }

    @Test
    public void showsTheCategoryGridAndSchedulesTheAlarm() throws Exception {
        assertEquals(27, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        final RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        assertEquals("Attitude", ((TextView) first.itemView.findViewById(R.id.textView)).getText().toString());
        assertEquals(R.drawable.aa, shadowOf(((android.widget.ImageView) first.itemView.findViewById(R.id.imageView_cat))
                .getDrawable()).getCreatedFromResId());
        // Polled because the tint background may not be set yet right after setup.
        GradientDrawable tint = AppRun.waitFor(() -> (GradientDrawable) first.itemView.findViewById(R.id.view_cat).getBackground());
        // aa.png is solid #C62828: its colour, half transparent.
        assertEquals(0x80C62828, tint.getColors()[0]);

        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon());
        // Start-up writes the score preference as the string "0" in the "demo" preferences file.
        assertEquals("0", main.getSharedPreferences("demo", Context.MODE_PRIVATE).getString("score", null));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The alarm repeats every three hours: 3 × 3,600,000 ms = 10,800,000 ms.
        assertEquals(AlarmManager.INTERVAL_HOUR * 3, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // Its intent targets AlarmReceiver and carries the current hour of day as "id", for
        // example 14 when the test runs at 14:xx.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), fired.getIntExtra("id", -1));

        // Start-up requested its permissions with request code 1. A reply whose first result is
        // denied is enough to produce the denial toast.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(1, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, 0, 0, 0, 0});
        assertEquals("Permission denied to read your External storage", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingATitleOpensThatCategory() {
        shadowOf(main.getMainLooper()).idle();
        // Tapping the title of the third cell, position 2, starts Main2Activity with that position
        // as "id" and the category's title as "name".
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textView).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("id", -1));
        assertEquals("Funny", open.getStringExtra("name"));
    }

    /** Runs the close animation frame by frame, as the screen would draw it. */
    private void assertClosesDrawer(DrawerLayout drawer) {
        // Ten 100 ms steps give the close animation one second of looper time, and computeScroll
        // moves the drawer one frame per step.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private Intent select(int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // With animate set to false the drawer opens at once, so the menu action starts from a
        // fully open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        assertClosesDrawer(drawer);
        // Returns null when the item started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        // Drops any activities started during setup, so the home item's null result below means it
        // started none itself.
        shadowOf(main).clearNextStartedActivities();
        assertNull(select(R.id.nav_home));
        assertEquals(favorite.class.getName(), select(R.id.nav_fav).getComponent().getClassName());

        Intent chooser = select(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text carries a store link that holds the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.goldmine.hindigundagardi"));

        assertEquals("market://details?id=com.goldmine.hindigundagardi", select(R.id.nav_rate).getDataString());
        // Nothing handles market:// here: the web page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.goldmine.hindigundagardi"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), select(R.id.nav_rate).getDataString());
        // Switched back off so the more-apps item below is not checked against resolvers.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        assertEquals("https://play.google.com/store/apps/developer?id=Blue Master Apps", select(R.id.nav_more).getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksForASecondTap() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer and keeps the activity.
        main.onBackPressed();
        assertClosesDrawer(drawer);
        assertFalse(main.isFinishing());

        // With the drawer closed, one press shows a toast and the next one finishes the activity.
        main.onBackPressed();
        assertEquals("Tap Again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
