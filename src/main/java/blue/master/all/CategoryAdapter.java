/*
 * Binds category cards (title, picture and click handler) from a list of CategoryItem and gives
 * each card a background tinted from its own picture. On each bind, a CategoryImageTask decodes
 * the picture off the main thread. PaletteGradientListener then picks the dominant color
 * asynchronously and calls createGradient on this adapter to build the card background.
 */
package blue.master.all;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.goldmine.hindigundagardi.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    Context context;
    private ArrayList<CategoryItem> items;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Passing equal colors gives an even tint. The 12 px corner radius rounds the drawable, and
     * mutate gives it state of its own.
     */
    public GradientDrawable createGradient(int startColor, int endColor) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setColors(new int[]{startColor, endColor});
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        gradient.setCornerRadius(12f);
        gradient.mutate();
        return gradient;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        CategoryItem item = items.get(position);

        holder.titleView.setText(item.getTitle());
        holder.imageView.setImageResource(items.get(position).getImageRes());
        // Only the title reacts to clicks, and the listener captures the position and item as they
        // are at bind time.
        holder.titleView.setOnClickListener(new CategoryClickListener(this, position, item));
        // A new task runs on every bind, including rebinds while scrolling, and each one decodes
        // the full image again.
        CategoryImageTask ci = new CategoryImageTask( holder.categoryView,position);
        ci.execute();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only recycles a holder back into
        // the position it was created for.
        return position;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.layout_category, parent, false);
        return new CategoryViewHolder(root);
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView imageView;
        /**
         * View whose background receives the palette gradient.
         */
        View categoryView;


        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView_cat);
            categoryView = itemView.findViewById(R.id.view_cat);
        }
    }

    public class CategoryImageTask extends AsyncTask<String, String, String> {

        // enclosing adapter, used by PaletteGradientListener
        final CategoryAdapter outer = CategoryAdapter.this;
        View view;
        Bitmap bitmap;
        int position;

        CategoryImageTask(View view,int position) {

            this.view = view;
            this.position = position;

        }

        @Override
        protected String doInBackground(String... strings) {

            // Runs on a background thread. The result travels through the bitmap field rather than
            // the return value, which is always null.
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    items.get(position).getImageRes());
            return null;
        }

        @Override
        protected void onPostExecute(String string) {
            // Runs on the main thread. Any exception from palette creation is printed, and the
            // card keeps its previous background.
            try {
                Palette.from(bitmap).generate(new PaletteGradientListener(this));
                super.onPostExecute(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
