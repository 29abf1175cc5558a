/*
 * Shows the keys of the static dataHash as a plain text list and opens a tapped title's value as a
 * URI with ACTION_VIEW.
 */
package dorleria.makaandmadia;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Lists the titles of dataHash (title to store link); tapping one opens its link.
 */
public class MoreApp extends ListActivity {
    /**
     * Must be set before this activity is created: onCreate reads it at once, and a null map
     * throws NullPointerException.
     */
    static Hashtable<String, String> dataHash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new ArrayList<String>(dataHash.keySet())));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Reads the row's title back from the adapter, then its link from dataHash.
        String title = (String) getListAdapter().getItem(position);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dataHash.get(title))));
    }
}
