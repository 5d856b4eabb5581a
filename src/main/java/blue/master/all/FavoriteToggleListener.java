/*
 * Toggles the favorite state of one card. A stored text is deleted and its icon cleared at once.
 * On the favorites list ("favo") the row at the bound position is also removed and the whole list
 * rebound, which rebuilds every row's listeners with current positions. An unstored text is added,
 * and the icon changes only if addName reports success.
 */
package blue.master.all;

import android.view.View;
import android.widget.Toast;

import com.goldmine.hindigundagardi.R;

class FavoriteToggleListener implements View.OnClickListener {
    final String text;
    final FavoriteAdapter.ItemViewHolder holder;
    final FavoriteAdapter owner;
    final int position;

    FavoriteToggleListener(FavoriteAdapter adapter, String text, FavoriteAdapter.ItemViewHolder view, int itemPosition) {
        this.owner = adapter;
        this.text = text;
        this.holder = view;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        String name = this.text.replace("'", "");//this is the text in a card
        if (owner.favoriteStore.hasName(name)) {
            this.holder.favIcon.setImageResource(R.drawable.ic_unfav1);
            owner.favoriteStore.deleteName(name);
            Toast.makeText(owner.context, "Unfavorite", Toast.LENGTH_SHORT).show();
            if (owner.source.equals("favo")) {
                owner.items.remove(position);
                owner.notifyDataSetChanged();
            }
        } else {
            if (owner.favoriteStore.addName(name)) {
                this.holder.favIcon.setImageResource(R.drawable.ic_fav1);
                Toast.makeText(owner.context, "Favorite", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner.context, "problem Unfavorite", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
