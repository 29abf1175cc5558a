/*
 * Shows a grid of pictures whose adapter, favourites or full list, is picked once in onCreate from
 * the static FullImageActivity.from. A tap starts FullImageActivity with only the tapped position,
 * as extra "id". from is also put in the saved state, so it can be brought back after the process
 * is killed.
 */
package dorleria.makaandmadia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Grid of the pictures; the favourites when FullImageActivity.from is "fav", else the full list.
 * Tapping one opens it in FullImageActivity.
 */
public class ImageScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the adapter is chosen, so a value it restores is what the choice below
        // reads.
        FullImageActivity.restoreFrom(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_screen);

        GridView gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(FullImageActivity.from == "fav" ? new FvImageAdaptor(this, getResources())
                : new ImageAdapter(this, getResources()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent i = new Intent(ImageScreen.this, FullImageActivity.class);
                i.putExtra("id", position);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("from", FullImageActivity.from);
    }
}
