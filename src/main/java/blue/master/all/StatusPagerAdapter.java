/*
 * Supplies ViewPager pages from a list of StatusItem. Each page inflates a card that shows one
 * item's text, and even positions are drawn black with white text. The page view is removed when
 * the pager drops it.
 */
package blue.master.all;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.goldmine.hindigundagardi.R;

import java.util.List;

public class StatusPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Activity activity;
    private List<StatusItem> items;

    public StatusPagerAdapter(Activity activity, List<StatusItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the root of layout_fullscreen_image to be a RelativeLayout, because
        // instantiateItem returns that root as the page key.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container,
                false);

        TextView txt_status = viewLayout.findViewById(R.id.txt_status);
        CardView cardview = viewLayout.findViewById(R.id.cardview);
        try {
            txt_status.setText(this.items.get(position).getText());
            }
        catch (IndexOutOfBoundsException e) {
            Toast.makeText(activity,"Somthing wrong !!",Toast.LENGTH_SHORT).show();
        }
        // Positions 0, 2, 4 and so on get a black card and white text; odd positions keep the
        // layout's colors.
        if(position%2==0){
            cardview.setCardBackgroundColor(Color.BLACK);
            txt_status.setTextColor(Color.WHITE);
        }

        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

}
