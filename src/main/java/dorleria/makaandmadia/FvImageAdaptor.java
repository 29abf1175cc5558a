/*
 * Narrows the picture grid to the favourites by replacing, after the base constructor runs, the
 * drawable list that ImageAdapter reads.
 */
package dorleria.makaandmadia;

import android.content.Context;
import android.content.res.Resources;

/**
 * The favourites: ImageAdapter over a fixed selection of the pictures.
 */
public class FvImageAdaptor extends ImageAdapter {

    public FvImageAdaptor(Context c, Resources res) {
        super(c, res);
        mThumbIds = new int[] { R.drawable.pic2, R.drawable.pic4 };
    }
}
