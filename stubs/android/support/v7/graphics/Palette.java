/*
 * Stand-in for com.android.support:palette-v7, which no registry serves: only the members the app
 * calls. The dominant colour is the bitmap's most common colour.
 */
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class Palette {

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    private final Integer dominantColor;

    private Palette(Integer dominantColor) {
        this.dominantColor = dominantColor;
    }

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public int getDominantColor(int defaultColor) {
        return dominantColor == null ? defaultColor : dominantColor;
    }

    public static final class Builder {
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** Counts the colours, then answers the listener on the main thread. */
        public void generate(final PaletteAsyncListener listener) {
            // Pixels are counted on the calling thread; the library does this work in a background
            // task.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            Map<Integer, Integer> counts = new HashMap<>();
            Integer best = null;
            for (int pixel : pixels) {
                // Exact ARGB values are counted, with no quantizing or colour filters as in the
                // library.
                int count = counts.containsKey(pixel) ? counts.get(pixel) + 1 : 1;
                counts.put(pixel, count);
                if (best == null || count > counts.get(best)) {
                    best = pixel;
                }
            }
            final Palette palette = new Palette(best);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onGenerated(palette);
                }
            });
        }
    }
}
