/*
 * Turns the palette of a category picture into a translucent background for the card view held by
 * the task that produced it.
 */
package blue.master.all;

import android.support.v7.graphics.Palette;
import android.view.View;

class PaletteGradientListener implements Palette.PaletteAsyncListener {

    final CategoryAdapter.CategoryImageTask task;

    PaletteGradientListener(CategoryAdapter.CategoryImageTask task) {
        this.task = task;
    }

    @Override
    public void onGenerated(Palette palette) {
        int swatchColor = palette.getDominantColor(0);
        View v = task.view;
        // For example, a dominant 0xFF336699 becomes 0x80336699, and with no dominant color the
        // default 0 gives half-transparent black. Both ends match, so the gradient shows as a flat
        // tint.
        int startColor = swatchColor & 0xFFffFF | 0x80000000; // half-transparent swatch color
        int endColor = swatchColor & 0xFFffFF | 0x80000000;
        v.setBackground(task.outer.createGradient(startColor, endColor));
    }
}
