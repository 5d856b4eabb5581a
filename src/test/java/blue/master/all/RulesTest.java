/*
 * Covers three rules beneath the screens. The first is how AdRecyclerAdapter interleaves ad cells
 * with content rows. The second is how PeopleDatabaseHelper adds, finds, deletes and resets
 * favourites on upgrade. The third is how the interstitial managers behave when no ad loads. Each
 * test first clears the singletons and sets up MainActivity to serve as the context.
 */
package blue.master.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.goldmine.hindigundagardi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.freshProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void adAdapterPlacesAnAdAfterEverySixAndMapsTheRestToTheContent() {
        List<StatusItem> items = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            items.add(new StatusItem("s" + i));
        }
        AdRecyclerAdapter adapter = AdRecyclerAdapter.AdAdapterBuilder
                .create("", new FavoriteAdapter(main, items, 1, "", "name"), main).build();
        RecyclerView parent = new RecyclerView(main);
        parent.setLayoutManager(new LinearLayoutManager(main));

        // Thirteen rows with an ad after each six put ads at positions 6 and 13, so 13 + 2 = 15
        // items.
        assertEquals(15, adapter.getItemCount());
        String[] expected = {"s0", "s1", "s2", "s3", "s4", "s5", null, "s6", "s7", "s8", "s9", "s10", "s11", null, "s12"};
        for (int position = 0; position < expected.length; position++) {
            int type = adapter.getItemViewType(position);
            // Each position is created and bound by hand, so the check needs no layout pass.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
            adapter.onBindViewHolder(holder, position);
            if (expected[position] == null) {
                // Ad cells use view type 900 and the adapter's own AdViewHolder.
                assertEquals(900, type);
                assertTrue(holder instanceof AdRecyclerAdapter.AdViewHolder);
            } else {
                assertEquals(expected[position], ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());
            }
        }
    }

    @Test
    public void favouriteStoreAddsFindsAndDeletes() {
        PeopleDatabaseHelper store = new PeopleDatabaseHelper(main);
        assertFalse(store.hasName("Dont stop"));
        assertTrue(store.addName("Dont stop"));
        assertTrue(store.addName("Keep going"));
        assertTrue(store.hasName("Dont stop"));
        store.deleteName("Dont stop");
        assertFalse(store.hasName("Dont stop"));
        assertTrue(store.hasName("Keep going"));
        // One name is left after the delete.
        assertEquals(1, store.getAllPeople().getCount());

        // Upgrading from version 1 to 2 empties the stored names, yet the store accepts new ones
        // afterwards.
        store.onUpgrade(store.getWritableDatabase(), 1, 2);
        assertEquals(0, store.getAllPeople().getCount());
        assertTrue(store.addName("After upgrade"));
    }

    @Test
    public void unfilledInterstitialsOpenAtOnceAndRetryOnlyOnce() {
        // Idling lets the interstitial load attempts run and fail.
        shadowOf(main.getMainLooper()).idle();
        AdMobInterstitialManager admob = AdMobInterstitialManager.getInstance();
        assertTrue(admob.failedToLoad);
        final boolean[] closed = {false};
        // An unloaded ad calls the close callback straight away instead of waiting for a display.
        admob.showAd(() -> closed[0] = true);
        assertTrue(closed[0]);
        // The fallback manager has made its single retry.
        assertTrue(InterstitialAdManager.getInstance().retried);
        // The retry failed too, and nothing loads again.
        assertTrue(shadowOf(main.getMainLooper()).isIdle());
    }
}
