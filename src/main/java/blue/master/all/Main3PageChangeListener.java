/*
 * Keeps Main3Activity in step with the pager. When a page is selected, it records that page's text
 * as currentName and sets the favorite icon from the favorites store. The copy and favorite taps
 * then use that value.
 */
package blue.master.all;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.goldmine.hindigundagardi.R;

class Main3PageChangeListener implements ViewPager.OnPageChangeListener {

    final Main3Activity activity;

    Main3PageChangeListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if(position%2==0){
            activity.cardView.setCardBackgroundColor(Color.BLACK);
        }
    }

    @Override
    public void onPageSelected(int position) {

        try {
            StatusItem item = activity.items.get(position);
            activity.currentName = item.getText();
        }
        catch (IndexOutOfBoundsException e){
            Toast.makeText(activity,"Somthing wrong !!",Toast.LENGTH_SHORT).show();
        }

        String currentName = activity.currentName.replace("'", "");
            // A new PeopleDatabaseHelper replaces the activity's store on every page selection.
            activity.favoriteStore = new PeopleDatabaseHelper(activity);

            if (activity.favoriteStore.hasName(currentName)) {
                activity.favButton.setImageResource(R.drawable.ic_fav);
            } else {
                activity.favButton.setImageResource(R.drawable.ic_unfav);
            }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
