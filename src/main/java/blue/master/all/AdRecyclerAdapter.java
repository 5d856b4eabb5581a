/*
 * Wraps a content adapter and puts a native ad slot after every interval content items, mapping
 * list positions back to content positions so the wrapped adapter sees its own indexes. Ad slots
 * get view type 900 and their own holder built from the configured layouts. Each bind of an ad
 * slot starts a NativeAd load, and NativeAdLoadListener fills the holder when that load finishes.
 * Instances come from AdAdapterBuilder, and its AdConfig is shared by the adapter, the span lookup
 * and the listener.
 */
package blue.master.all;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapter.WrapperAdapter;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.goldmine.hindigundagardi.R;

public class AdRecyclerAdapter extends WrapperAdapter {

    final String logTag = AdRecyclerAdapter.class.getSimpleName();
    final AdConfig config;
    /**
     * Pixel height for rendered ads. NativeAdLoadListener writes it on each successful load, and
     * it stays zero until the first one.
     */
    int adHeight = 0;

    /**
     * Validation and span setup run only here, so later changes to config.interval or
     * config.layoutManager are neither checked nor applied again.
     */
    private AdRecyclerAdapter(AdConfig config) {
        super(config.adapter);
        this.config = config;
        checkInterval();
        setupSpanLookup();
    }

    /**
     * Subtracts the ad slots that come before position. With interval 6, position 7 gives 7 - 8/7
     * = 6 and position 14 gives 14 - 15/7 = 12.
     */
    private int toDataPosition(int position) {
        return position
                - (position + 1) / (config.interval + 1);
    }

    /**
     * Keeps ads aligned to whole grid rows. An interval of 6 passes with 2 or 3 columns, but with
     * 4 columns 6 % 4 = 2 and the constructor throws IllegalArgumentException.
     */
    private void checkInterval() {
        if (config.layoutManager != null) {
            int cols = config.layoutManager.getSpanCount();
            if (config.interval % cols != 0) {
                throw new IllegalArgumentException(
                        String.format("The adItemInterval (%d) is not divisible by number " +
                                        "of columns in GridLayoutManager (%d)",
                                config.interval, cols));
            }
        }
    }

    /**
     * Every (interval+1)th slot is an ad, so with interval 6 the ads sit at positions 6, 13, 20
     * and so on.
     */
    boolean isAdPosition(int pos) {
        return (pos + 1) % (config.interval + 1) == 0;
    }

    /**
     * Installs a lookup that keeps a reference to the one it replaces.
     */
    private void setupSpanLookup() {
        if (config.layoutManager == null) {
            return;
        }
        GridLayoutManager.SpanSizeLookup originalSpanLookup = config.layoutManager.getSpanSizeLookup();
        AdAwareSpanSizeLookup adSpanLookup = new AdAwareSpanSizeLookup(this,
                originalSpanLookup);
        config.layoutManager.setSpanSizeLookup(adSpanLookup);
    }

    @Override
    public int getItemCount() {
        int adapterCount = super.getItemCount();
        // Adds one slot per full group of interval items. With interval 6, 27 items give 27 + 4 =
        // 31 slots and 5 items give no ad, while an interval of zero would divide by zero here.
        return adapterCount + (adapterCount / config.interval);
    }

    public RecyclerView.ViewHolder createAdViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View container = inflater.inflate(config.layoutRes, parent, false);
        ViewGroup containerView = container.findViewById(config.containerId);
        // The root of this cell must be a LinearLayout or the cast throws. It is appended inside
        // the view with config.containerId, which must exist in config.layoutRes.
        LinearLayout itemCell = (LinearLayout)inflater.inflate(R.layout.ss,parent,false);
        containerView.addView(itemCell);


        // The holder gets the whole inflated tree, so its R.id.ad_unit lookup also searches the
        // cell just added.
        return new AdViewHolder(container);
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            // The wrapped adapter must not use 900 as one of its own view types, or those rows
            // would be handed ad holders.
            return 900;
        } else {
            return super.getItemViewType(toDataPosition(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 900) {
            return createAdViewHolder(parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position rather than read from the holder.
        int viewType = getItemViewType(position);
        if (viewType == 900) {
            loadNativeAd(holder);
        } else {
            super.onBindViewHolder(holder, toDataPosition(position));
        }
    }

    /**
     * With showAlways set, which is the builder default, every bind requests a fresh ad. Otherwise
     * a holder stops requesting once a load has set its adLoaded flag.
     */
    public void loadNativeAd(RecyclerView.ViewHolder holder) {
        AdViewHolder adHolder = (AdViewHolder) holder;
        if (config.showAlways || !adHolder.adLoaded) {
            NativeAd ad = new NativeAd(adHolder.getContext(), config.placementId);
            // The listener keeps this exact ad and holder, so a late callback fills the holder
            // that asked for it.
            ad.setAdListener(new NativeAdLoadListener(this, ad, adHolder));
            ad.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }


    static class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        boolean adLoaded;

        AdViewHolder(View container) {
            super(container);
            this.container = container.findViewById(R.id.ad_unit);
            this.adLoaded = false;
        }

        public Context getContext() {
            return this.container.getContext();
        }
    }

    /**
     * Settings collected by AdAdapterBuilder.create. The private constructor keeps creation inside
     * AdRecyclerAdapter and its nested classes.
     */
    static class AdConfig {
        String placementId;
        RecyclerView.Adapter adapter;
        Context context;
        GridLayoutManager layoutManager;

        int interval;
        int layoutRes;
        int containerId;
        boolean showAlways;

        private AdConfig() {
        }
    }

    public static class AdAdapterBuilder {
        private final AdConfig config;

        private AdAdapterBuilder(AdConfig config) {
            this.config = config;
        }

        public static AdAdapterBuilder create(String placementId,
                                              RecyclerView.Adapter contentAdapter, Context context) {
            AdConfig config = new AdConfig();
            config.placementId = placementId;
            config.adapter = contentAdapter;
            config.context = context;
            // Defaults from create are six content items per ad, the outlined native ad layout and
            // showAlways on. The layoutManager stays null here, so grid checks and span setup are
            // skipped unless it is set.
            config.interval = 6;
            config.layoutRes = R.layout.item_facebook_native_ad_outline;
            config.containerId = R.id.ad_container;
            config.showAlways = true;
            return new AdAdapterBuilder(config);
        }

        public AdRecyclerAdapter build() {
            // This can throw IllegalArgumentException from checkInterval.
            return new AdRecyclerAdapter(config);
        }

    }
}
