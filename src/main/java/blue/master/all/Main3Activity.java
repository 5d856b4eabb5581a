/*
 * Shows one status at a time in a ViewPager with copy, share and favorite buttons, starting at the
 * position passed in. When the "activity" extra is "favo" the list comes from the favorites store;
 * otherwise it comes from the category given by "id". A rewarded video is preloaded while the
 * "score" preference in "demo" is 0, and a back press shows it. Opening the video stores score 1
 * and closing it finishes the activity. onStart sets the favorite icon from the current text each
 * time the activity becomes visible.
 */
package blue.master.all;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.goldmine.hindigundagardi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public class Main3Activity extends AppCompatActivity implements RewardedVideoAdListener {
    int id;
    List<StatusItem> items = new ArrayList<>();
    /**
     * Initial page taken from the extras, also used to pick currentName.
     */
    int position;
    ViewPager pager;
    StatusPagerAdapter pagerAdapter;
    PeopleDatabaseHelper favoriteStore;
    String name;
    /**
     * currentName is the text that onStart checks the favorite icon against; origin holds the
     * "activity" extra.
     */
    String currentName, origin;

    //this is for ad
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private RewardedVideoAd rewardedVideoAd;
    AdPrefs config;
    CardView cardView;

    ImageView copyButton;
    ImageView shareButton,favButton;
    TextView titleView;

    //admob video ads function
    private void loadRewardedVideoAd() {

        rewardedVideoAd.loadAd(config.getAdmobId(AdPrefs.admobVideoKey), new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdClosed() {
        finish();
    }

    // store that the reward was earned
    @Override
    public void onRewardedVideoAdOpened() {
        // Written when the video opens, before any reward callback, so closing it early still
        // counts. commit writes synchronously, so the next check already sees 1.
        editor.putString("score", String.valueOf(1) );
        editor.commit();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int error) {
    }

    @Override
    public void onRewarded(RewardItem reward) {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    public void loadBannerAd() {

        //load banner ad
        ViewGroup adLayout = (RelativeLayout) findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(config.getAdmobId(AdPrefs.admobBannerKey));
        adLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // With score 0, a loaded ad is shown; onRewardedVideoAdClosed then finishes the activity.
        if (Integer.valueOf(prefs.getString("score", null)) == 0) {
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
            } else {
                // If the video has not loaded yet, back proceeds normally.
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        //define share icon
        copyButton = findViewById(R.id.copy);
        shareButton=findViewById(R.id.share);
        favButton = findViewById(R.id.fav);
        titleView=findViewById(R.id.txt_name);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_fullscreen_image, null);
        cardView = view.findViewById(R.id.cardview);
        cardView.setCardBackgroundColor(Color.parseColor("#000000"));


        // Both are created before loadBannerAd, which reads the banner unit id from config.
        favoriteStore = new PeopleDatabaseHelper(this);
        config = new AdPrefs(this);

        //banner ad


        loadBannerAd();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        id = bundle.getInt("id");
        position = bundle.getInt("position");
        origin = bundle.getString("activity");
        name = bundle.getString("name");

        titleView.setText(name);

        // Favorites are read from column 1 of each row of the favorites cursor, in cursor order.
        if (origin.equals("favo")) {
            Cursor cursor = favoriteStore.getAllPeople();

            while (cursor.moveToNext()) {
                StatusItem statusText = new StatusItem(cursor.getString(1));
                items.add(statusText);
            }
            cursor.close();
        } else {
            StatusDatabase db = StatusDatabase.getInstance(Main3Activity.this);
            db.open();
            items = db.getStatusesByCategory(id);
            db.close();
        }

        //admob ads on back
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        prefs = getSharedPreferences("demo", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // Like onBackPressed, this expects "score" to already hold a number; the video is
        // requested only at 0, the one case where it is shown.
        if (Integer.valueOf(prefs.getString("score", null)) == 0) {
            loadRewardedVideoAd();
        }

        try {
            // An out-of-range position only shows a toast and leaves currentName unchanged.
            currentName = items.get(position).getText();
        }catch (IndexOutOfBoundsException i){
            Toast.makeText(this, "Somthing wrong !!", Toast.LENGTH_SHORT).show();

        }

        pager = findViewById(R.id.pager);
        pagerAdapter = new StatusPagerAdapter(this, items);
        pager.setAdapter(pagerAdapter);
        // setCurrentItem follows setAdapter so the pager has pages to move to; the listeners below
        // are given this activity and read its state.
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new Main3PageChangeListener(this));
        copyButton.setOnClickListener(new CopyButtonListener(this));
        shareButton.setOnClickListener(new ShareButtonListener(this));
        favButton.setOnClickListener(new FavoriteClickListener(this));

    }

    @Override
    public void onDestroy() {
        // Forwarding destroy and pause lets the rewarded ad release and pause its work along with
        // the activity.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate and again each time the activity comes back into view, so the icon
        // follows favorites changed while away; apostrophes are stripped to match the stored key.
        favoriteStore = new PeopleDatabaseHelper(this);
        String name = currentName.replace("'", "");//this is the text in a card

        if(favoriteStore.hasName(name)){
            favButton.setImageResource(R.drawable.ic_fav);
        }else{
            favButton.setImageResource(R.drawable.ic_unfav);
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
}
