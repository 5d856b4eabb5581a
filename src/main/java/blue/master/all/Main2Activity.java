/*
 * Shows one category's statuses as a scrolling list with ads. onCreate reads the "id" and "name"
 * extras and loads the category from StatusDatabase. It wraps a FavoriteAdapter in the ad adapter
 * from AdRecyclerAdapter and installs a touch listener that reports taps to
 * Main2ItemClickListener, then adds a banner ad. onResume notifies the inner adapter's observers
 * so rows can be bound again.
 */
package blue.master.all;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.goldmine.hindigundagardi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {
    TextView nameView;
    RecyclerView recyclerView;
    PeopleDatabaseHelper favoriteStore;
    int id;
    /**
     * Built in onCreate before loadItems and loadBannerAd, since both read ad unit ids from it.
     */
    AdPrefs config;
    String name;
    private FavoriteAdapter adapter;

    private List<StatusItem> items = new ArrayList<>();

    public void loadBannerAd() {
        //load banner ad
        ViewGroup adLayout = (RelativeLayout) findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        // The unit id must be set before loadAd, and AdView accepts it only once.
        adView.setAdUnitId(config.getAdmobId(AdPrefs.admobBannerKey));
        adLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    public void loadItems() {
        StatusDatabase db = StatusDatabase.getInstance(this);
        db.open();
        items = db.getStatusesByCategory(id);
        db.close();

        // An empty source means FavoriteToggleListener never removes rows from this list.
        adapter = new FavoriteAdapter(Main2Activity.this, items, id, "", name);

        // Facebook

        RecyclerView.Adapter adsAdapter = AdRecyclerAdapter.AdAdapterBuilder.create(config.getFbId(AdPrefs.fbNative2Key), adapter, this).build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new Main2ItemClickListener(this)));
        recyclerView.setAdapter(adsAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adsAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        config = new AdPrefs(this);
        recyclerView = findViewById(R.id.recycler_view);
        nameView = findViewById(R.id.txt_name);
        Intent intent = getIntent();
        // Requires the launching intent to carry extras, from which both "id" and "name" are read.
        Bundle bundle = intent.getExtras();
        int i = bundle.getInt("id");
        name = bundle.getString("name");
        nameView.setText(name);
        // The category id is one above the extra: an extra of 0 queries category 1.
        id = i + 1;

        favoriteStore = new PeopleDatabaseHelper(this);

        loadItems();
        loadBannerAd();


    }

    @Override
    protected void onResume() {
        // adapter is set by loadItems inside onCreate, which always runs before onResume.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
}
