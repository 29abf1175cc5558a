/*
 * Wires the start screen's four buttons, each of which opens another screen. The gallery and
 * favourites buttons first set the static FullImageActivity.from, and the image screens later use
 * it to choose their adapter. The more-apps button fills MoreAppLinks and passes its map to
 * MoreApp through a static field before starting it. Back press calls displayInterstitial first,
 * which does nothing here.
 */
package dorleria.makaandmadia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import dorleria.data.MoreAppLinks;

/**
 * Start screen with buttons for rating, the more-apps list, the picture gallery and the favourites.
 */
public class HomeScreen extends Activity {
    static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    ImageButton rate,ourpro,pics,fav;
    private static final String MY_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        RelativeLayout layout = findViewById(R.id.googlesAds);

        pics=findViewById(R.id.pics);

        fav=findViewById(R.id.pig);


        rate=findViewById(R.id.doa2aa2);

        ourpro=findViewById(R.id.ahade2s);


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed Play Store listing with ACTION_VIEW in whichever app handles the
                // https link.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=dorleria.cats");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        ourpro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throwaway instance exists only to run the puts into the static Apps. It must
                // run before MoreApp starts so that the map it reads is filled.
                new MoreAppLinks();
                MoreApp.dataHash = MoreAppLinks.Apps;
                startActivity(new Intent(HomeScreen.this, MoreApp.class));
            }
        });
        pics.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Assigning the literal keeps the interned instance that the == tests in
                // FullImageActivity depend on.
                FullImageActivity.from = "img";
                startActivity(new Intent(HomeScreen.this, ImageScreen.class));
            }
        });
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullImageActivity.from = "fav";
                startActivity(new Intent(HomeScreen.this, ImageScreen.class));
            }
        });
    }

    /**
     * Empty body, so a back press here shows no ad.
     */
    public void displayInterstitial() {
    }
    @Override
    public void onBackPressed() {
        displayInterstitial();
        super.onBackPressed();
    }
}
