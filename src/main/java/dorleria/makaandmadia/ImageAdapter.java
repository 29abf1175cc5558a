/*
 * Feeds a GridView from the public mThumbIds array; count, items and cells all read it on each
 * call, so a subclass that replaces the array changes the whole grid.
 */
package dorleria.makaandmadia;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Adapter of the picture grid: one thumbnail per drawable in mThumbIds.
 */
public class ImageAdapter extends BaseAdapter {
    private Context mContext;

    public int[] mThumbIds = {
            R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4
    };

    public ImageAdapter(Context c, Resources res) {
        mContext = c;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Yields the drawable id boxed as an Integer; a position outside the array throws.
        return mThumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Never reuses convertView: each cell is a fresh ImageView, full cell width, 200 pixels
        // high, with the picture centre-cropped.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(mThumbIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 200));
        return imageView;
    }
}
