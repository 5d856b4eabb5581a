/*
 * Follows a category through its screens. MainActivity's grid opens Main2Activity's status list, a
 * status row opens the Main3Activity pager, and the favourite screen lists the statuses saved in
 * PeopleDatabaseHelper. Helpers tap a grid title and build the screen that tap started, scroll a
 * list so a row is bound, and read texts, icon resources, the clipboard and the shared text. The
 * tests check the row actions, the pager's current status as pages change, and that favourites
 * reload on resume and drop a row once unfavourited.
 */
package blue.master.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.goldmine.hindigundagardi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusListTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the grid bind its cells before any test taps one.
        shadowOf(main.getMainLooper()).idle();
    }

    /** Taps the category's title on the main grid and starts the screen it opens. */
    private Main2Activity openCategory(int position) {
        RecyclerView grid = main.findViewById(R.id.card_recycler_view);
        // The title tap starts Main2Activity, and its intent is passed on to build that screen.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Main2Activity.class, open).setup().get();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling then idling binds the row, since findViewHolderForAdapterPosition returns null
        // for a position with no bound view.
        list.scrollToPosition(position);
        shadowOf(activity.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the first item of the primary clip as text.
     */
    private static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Unwraps the chooser to the ACTION_SEND intent inside it and returns that intent's text.
     */
    private static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void categoryListsItsStatusesWithAnAdCellAfterEverySix() {
        Main2Activity list = openCategory(2);
        assertEquals("Funny", text(list.getWindow().getDecorView(), R.id.txt_name));
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // status.db holds 34 statuses with cat_id 3 (position 2 + 1): 34 rows and 5 ad cells.
        assertEquals(34 + 5, recycler.getAdapter().getItemCount());
        assertTrue(text(row(list, R.id.recycler_view, 0), R.id.name).startsWith("Funny #1:"));
        // Positions 0 to 5 hold statuses #1 to #6 and position 6 is an ad, so position 7 shows #7.
        assertTrue(text(row(list, R.id.recycler_view, 7), R.id.name).startsWith("Funny #7:"));
        View ad = row(list, R.id.recycler_view, 6);
        // The ad cell's container holds no ad view, since no ad loads here.
        assertEquals(0, ((android.view.ViewGroup) ad.findViewById(R.id.ad_unit)).getChildCount());
    }

    @Test
    public void statusRowCopiesSharesTogglesFavouriteAndOpensThePager() {
        Main2Activity list = openCategory(2);
        View row = row(list, R.id.recycler_view, 1);
        String status = text(row, R.id.name);

        row.findViewById(R.id.copy).performClick();
        assertEquals(status, clipboard(list));
        assertEquals("Copy Successfully !!", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.share).performClick();
        assertEquals(status, sharedText(list));

        PeopleDatabaseHelper favourites = new PeopleDatabaseHelper(list);
        // Each tap toggles the stored favourite and swaps the row's icon between ic_fav1 and
        // ic_unfav1.
        row.findViewById(R.id.fav).performClick();
        assertTrue(favourites.hasName(status));
        assertEquals(R.drawable.ic_fav1, icon(row, R.id.fav));
        row.findViewById(R.id.fav).performClick();
        assertFalse(favourites.hasName(status));
        assertEquals(R.drawable.ic_unfav1, icon(row, R.id.fav));
        // Outside the favourites screen the row stays.
        assertEquals(34 + 5, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        row.findViewById(R.id.name).performClick();
        Intent pager = shadowOf(list).getNextStartedActivity();
        assertEquals(Main3Activity.class.getName(), pager.getComponent().getClassName());
        // The pager receives the tapped position, 1, the category id 3 and an empty "activity"
        // extra.
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals(3, pager.getIntExtra("id", -1));
        assertEquals("", pager.getStringExtra("activity"));
        assertEquals("Funny", pager.getStringExtra("name"));
    }

    @Test
    public void pagerFollowsTheSwipeAndActsOnTheCurrentStatus() {
        Main2Activity list = openCategory(2);
        // Tapping row 2, the third status, opens the pager on page 2.
        row(list, R.id.recycler_view, 2).findViewById(R.id.name).performClick();
        Main3Activity pager = Robolectric.buildActivity(Main3Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View screen = pager.getWindow().getDecorView();
        ViewPager pages = pager.findViewById(R.id.pager);
        assertEquals("Funny", text(screen, R.id.txt_name));
        assertEquals(2, pages.getCurrentItem());
        assertTrue(pager.currentName.startsWith("Funny #3:"));

        // Changing the page updates currentName to that page's status.
        pages.setCurrentItem(3);
        assertTrue(pager.currentName.startsWith("Funny #4:"));
        screen.findViewById(R.id.fav).performClick();
        // The favourite is stored with its apostrophes removed, so the check strips them too.
        assertTrue(new PeopleDatabaseHelper(pager).hasName(pager.currentName.replace("'", "")));
        assertEquals(R.drawable.ic_fav, icon(screen, R.id.fav));
        screen.findViewById(R.id.copy).performClick();
        assertEquals(pager.currentName, clipboard(pager));
        screen.findViewById(R.id.share).performClick();
        assertEquals(pager.currentName, sharedText(pager));

        // The favourite icon is recomputed on each page change: page 2 is not saved, page 3 is.
        pages.setCurrentItem(2);
        assertEquals(R.drawable.ic_unfav, icon(screen, R.id.fav));
        pages.setCurrentItem(3);
        assertEquals(R.drawable.ic_fav, icon(screen, R.id.fav));

        pager.onBackPressed();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void favouritesListTheSavedStatusesAndDropUnfavouritedOnes() {
        // With no favourites saved, the empty-list label is shown.
        ActivityController<favorite> empty = Robolectric.buildActivity(favorite.class).setup();
        assertEquals(View.VISIBLE, empty.get().findViewById(R.id.txt_fav).getVisibility());

        PeopleDatabaseHelper store = new PeopleDatabaseHelper(main);
        store.addName("First saved status");
        store.addName("Second saved status");
        // Pausing and resuming reloads the favourites, which hides the label once names exist.
        empty.pause().resume();
        assertEquals(View.GONE, empty.get().findViewById(R.id.txt_fav).getVisibility());
        favorite saved = Robolectric.buildActivity(favorite.class).setup().get();
        assertEquals(View.GONE, saved.findViewById(R.id.txt_fav).getVisibility());
        RecyclerView recycler = saved.findViewById(R.id.recycleview1);
        assertEquals(2, recycler.getAdapter().getItemCount());

        row(saved, R.id.recycleview1, 0).findViewById(R.id.fav).performClick();
        // Idled before counting so any posted list update has run.
        shadowOf(saved.getMainLooper()).idle();
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertFalse(store.hasName("First saved status"));

        View left = row(saved, R.id.recycleview1, 0);
        assertEquals("Second saved status", text(left, R.id.name));
        left.findViewById(R.id.name).performClick();
        Intent open = shadowOf(saved).getNextStartedActivity();
        // From favourites the pager opens with "favo" as the activity extra and "Favorite List" as
        // its title.
        assertEquals("favo", open.getStringExtra("activity"));
        assertEquals("Favorite List", open.getStringExtra("name"));
        Main3Activity pager = Robolectric.buildActivity(Main3Activity.class, open).setup().get();
        // The pager's current status is the tapped favourite.
        assertEquals("Second saved status", pager.currentName);
    }
}
