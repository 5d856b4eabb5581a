/*
 * Shows the saved favorites from PeopleDatabaseHelper's table in a vertical list, with an
 * empty-state message and a banner ad. onCreate wires the views and helpers and loads the list
 * once. onResume loads it again, so the table is read twice at start and re-read whenever the
 * screen returns, while onPause empties the current list.
 */
package blue.master.all;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.goldmine.hindigundagardi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class favorite extends AppCompatActivity
{
    AdPrefs adConfig;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FavoriteAdapter adapter;
    PeopleDatabaseHelper dbHelper;
    TextView emptyText;
    /**
     * Rebuilt by each loadFavorites call, which also replaces the adapter with a new one given
     * this list.
     */
    List<StatusItem> favorites;

    public void loadBannerAd() {
        // The adMobView must be a RelativeLayout, and each call adds another AdView.
        View adContainer = findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(adConfig.getAdmobId(AdPrefs.admobBannerKey));
        ((RelativeLayout) adContainer).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    public void loadFavorites(){
        Cursor data = dbHelper.getAllPeople();
        favorites = new ArrayList<>();
        // moveToNext from the starting position visits every row; column 1 is the name column that
        // follows ID.
        while (data.moveToNext()){
            StatusItem item = new StatusItem(data.getString(1));
            favorites.add(item);
        }
        data.close();

        adapter = new FavoriteAdapter(this, favorites, 0, "favo", "Favorite List");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The empty message shows only while there are no favourites.
        if(favorites.size() == 0){
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // dbHelper and the views must be set before loadFavorites, and adConfig before
        // loadBannerAd.
        dbHelper = new PeopleDatabaseHelper(this);
        adConfig = new AdPrefs(this);

        recyclerView = findViewById(R.id.recycleview1);
        emptyText = findViewById(R.id.txt_fav);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        loadFavorites();

        loadBannerAd();

    }

    @Override
    public void onPause()
    {

        // Empties the list passed to the current adapter; onResume reads the table again
        // afterwards.
        favorites.clear();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loadFavorites();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

}
