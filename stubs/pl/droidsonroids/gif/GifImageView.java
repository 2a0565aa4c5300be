// Stands in for pl.droidsonroids.gif.GifImageView of android-gif-drawable (served, but its native
// library can't load in a JVM): a plain ImageView; a background it is given shows still.
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }
}
