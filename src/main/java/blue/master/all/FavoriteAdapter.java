/*
 * Lists status texts as cards and wires each card's title, copy, share and favorite icons to
 * listeners that are built at bind time with the row's position and shown text. Favorite state
 * comes from PeopleDatabaseHelper, looked up by the text with apostrophes removed, which is the
 * same key FavoriteToggleListener and Main3Activity use. The source string matters elsewhere:
 * FavoriteToggleListener drops a row from items only when source is "favo".
 */
package blue.master.all;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.goldmine.hindigundagardi.R;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ItemViewHolder> {
    Context context;
    /**
     * Overwritten by every bind, so it holds the last row bound, not a row the user picked.
     */
    StatusItem currentItem;
    favorite favoriteHelper;
    String name;
    List<StatusItem> items;
    /**
     * Assigned in onCreateViewHolder; onBindViewHolder relies on it having been created there for
     * an earlier holder. Each new holder replaces it with a fresh helper.
     */
    PeopleDatabaseHelper favoriteStore;
    String source;
    int itemId;
    private final String tag = MainActivity.class.getSimpleName();
    public FavoriteAdapter (Context context , List<StatusItem> items, int id, String source, String name){
        this.items=items;
        this.context=context;
        this.itemId=id;
        this.source=source;
        this.name = name;
        notifyDataSetChanged();

    }
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            ImageView copyIcon;
            ImageView favIcon;
            ImageView shareIcon;

            public ItemViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.name);
                copyIcon = view.findViewById(R.id.copy);
                favIcon=view.findViewById(R.id.fav);
                shareIcon=view.findViewById(R.id.share);

            }

        }


        @Override
        public int getItemCount () {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder,int position){

            try {

                currentItem = items.get(position);
                holder.title.setText(currentItem.getText());

            }catch (IndexOutOfBoundsException E){
                Toast.makeText(context, "Somthing wrong !!", Toast.LENGTH_SHORT).show();

            }

            String title=holder.title.getText().toString();
            // Example: "Don't stop" is looked up as "Dont stop", while the listeners still receive
            // the unstripped title for copy and share.
            String name =  title.replace("'", "");

            if(favoriteStore.hasName(name)){
                holder.favIcon.setImageResource(R.drawable.ic_fav1);

            }else{
                holder.favIcon.setImageResource(R.drawable.ic_unfav1);

            }
              holder.title.setOnClickListener(new ItemClickListener(this, position));

            holder.copyIcon.setOnClickListener(new CopyClickListener(this, title));
            holder.shareIcon.setOnClickListener(new ShareClickListener(this, title));
            holder.favIcon.setOnClickListener(new FavoriteToggleListener(this, title, holder, position));
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview, parent, false);

            favoriteStore=new PeopleDatabaseHelper(context);


	   AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
            this.favoriteHelper=new favorite();

            return new ItemViewHolder(itemView);
		
        }
    }
