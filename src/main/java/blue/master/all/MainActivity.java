/*
 * Runs the home screen. It shows a two-column grid of category cards built from the paired titles
 * and images arrays, along with native, banner and interstitial ads and a navigation drawer. It
 * also exits only on a second back press within two seconds. onCreate fixes the setup order:
 * AdPrefs must exist before loadNativeAd and loadBannerAd read unit ids from it, and the ad SDKs
 * and interstitial managers start before the grid, whose title taps show an interstitial. It also
 * resets a stored score and schedules a repeating broadcast to AlarmReceiver that carries the hour
 * of day.
 */
package blue.master.all;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.goldmine.hindigundagardi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    final String logTag = Main2Activity.class.getSimpleName();
    NativeAd nativeAd;
    RecyclerView recyclerView;
    AdPrefs adConfig;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Time of the last back press that showed the exit toast. It starts at zero, so the first
     * press never exits.
     */
    private long lastBackPressTime;
    /**
     * Paired with images by index, so position i gets titles[i] and images[i]. That index is what
     * a tapped card later sends as its category id.
     */
    private final String[] titles = new String[]{"Attitude","Sad","Funny","Love","Mother","Father","Friendship","Truth",
        "Life","Motivation","Experience","Happiness","Hope","Success","Time","Shiva","Independence","Janmashtami","Ganesha"
                ,"Navratri","Diwali","NewYear","AllInOne","Christmas","Kite","Republic","Valentine"};

    /**
     * buildItems loops over titles.length, so this array needs at least as many entries or it
     * throws ArrayIndexOutOfBoundsException; both arrays hold 27 entries now.
     */
    int[] images = new int[]{R.drawable.aa,R.drawable.sad,R.drawable.funny,R.drawable.love,R.drawable.mother,R.drawable.father,
            R.drawable.friend,R.drawable.truth,R.drawable.life,R.drawable.motivation,R.drawable.experience,
            R.drawable.happiness,R.drawable.hope,R.drawable.sucess,R.drawable.time,R.drawable.shiva,R.drawable.republic,R.drawable.janmastami,
            R.drawable.ganesha,R.drawable.navratri,R.drawable.diwali,R.drawable.newyear,R.drawable.education,R.drawable.christmas,
            R.drawable.kite,R.drawable.republic,R.drawable.valentine};

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        // The adapter receives the application context, which is why OpenCategoryCallback has to
        // add FLAG_ACTIVITY_NEW_TASK when starting an activity from it.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<CategoryItem> items = buildItems();
        CategoryAdapter adapter = new CategoryAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new MainItemClickListener(this)));
    }

    private void loadNativeAd() {
        // The unit id comes from AdPrefs under fbNative1Key, and MainNativeAdListener receives the
        // load result.
        nativeAd = new NativeAd(this, adConfig.getFbId(AdPrefs.fbNative1Key));
        nativeAd.setAdListener(new MainNativeAdListener(this));
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    private ArrayList<CategoryItem> buildItems() {
        final ArrayList<CategoryItem> items = new ArrayList<>();
        for (int id = 0; id < titles.length; id++) {
            CategoryItem item = new CategoryItem();
            item.setTitle(titles[id]);
            item.setImageRes(images[id]);
            items.add(item);
        }
        return items;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home needs no action beyond closing the drawer below.
        if (id == R.id.nav_home) {
        } else if (id == R.id.nav_fav) {
            Intent i = new Intent(MainActivity.this, favorite.class);
            startActivity(i);
        }
        else if (id == R.id.nav_share) {
            // Shares plain text holding the app name and the store listing for this package,
            // offered through a chooser.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.app_name));
            String extraText = "\n" + this.getResources().getString(R.string.app_name) + "\n";
            share.putExtra(Intent.EXTRA_TEXT, "\nIndian Best App For" + extraText + "\n" + "https://play.google.com/store/apps/details?id=" + this.getPackageName() + "\n" +"\n");
            share.putExtra(Intent.EXTRA_TEXT,"\nIndian Best App For" +extraText+ "\n" + "https://play.google.com/store/apps/details?id="+this.getPackageName() + "\n" + "\n");
            Intent shareChooser = Intent.createChooser(share, "Share");
            startActivity(shareChooser);
        } else if (id == R.id.nav_rate) {
            final String appName = this.getPackageName();
            try {
                // The market: scheme needs a store app. Without one, startActivity throws
                // ActivityNotFoundException and the catch opens the web store page instead.
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
                storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(storeIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));

            }

        } else if (id == R.id.nav_more) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            // The developer name in the store URL comes from the devloper string resource.
            webIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.devloper)));
            startActivity(webIntent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        // Returning true marks the tapped item as selected.
        return true;
    }

    public void loadBannerAd() {
        // The adMobView must be a RelativeLayout or the cast below throws. Each call creates a new
        // AdView and adds it.
        View adContainer = findViewById(R.id.adMobView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(adConfig.getAdmobId(AdPrefs.admobBannerKey));
        ((RelativeLayout) adContainer).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    public int currentHour(){

        // Hour of day in the device's local time zone, from 0 to 23; at 3:30 PM this returns 15.
        Calendar rightNow = Calendar.getInstance();
        Log.e("HOUR", String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY)));
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // For example, a press at t=10000 ms shows the toast and stores 10000. Another press
            // at 11500 exits because 12000 > 11500, while one at 12500 only shows the toast again
            // and restarts the window.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(), "Tap Again to exit", Toast
                        .LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The permission request starts before ad setup, and its result arrives later in
        // onRequestPermissionsResult.
        requestPermissions();

        // Must be created before loadNativeAd and loadBannerAd, which read ad unit ids from it.
        adConfig = new AdPrefs(this);
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);
        AdSettings.addTestDevice("TEST_DEVICE_HASH");

        AdMobInterstitialManager.getInstance().init(this);
        InterstitialAdManager.getInstance().init(this);

        loadNativeAd();
        setupRecyclerView();
        loadBannerAd();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string
                .navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Every creation of this activity overwrites "score" with "0". commit writes synchronously
        // on the main thread.
        prefs = getSharedPreferences("demo", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putString("score", String.valueOf(0));
        prefsEditor.commit();


        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        // The hour is fixed when the alarm is scheduled, so every repeat carries the same id until
        // onCreate runs again.
        intent.putExtra("id",currentHour());
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so rescheduling replaces the alarm instead of adding another.
        PendingIntent scheduledIntent = PendingIntent.getBroadcast(this, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The alarm fires first right away and then about every three hours, waking the device;
        // the system may batch repeating alarms and deliver them late.
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), AlarmManager.INTERVAL_HOUR * 3, scheduledIntent);// period: its frequency
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches requestPermissions. Only the first result, READ_EXTERNAL_STORAGE, is
            // checked, and an empty result from an interrupted request also counts as denied.
            case 1: {
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void requestPermissions() {
        // request storage and network permissions
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE
                }, 1);
    }

}
