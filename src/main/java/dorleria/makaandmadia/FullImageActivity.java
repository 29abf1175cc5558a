/*
 * Shows one drawable at full screen and lets the user step through a list, share, set wallpaper
 * and save the current image. The static from picks whether the list comes from the favourites
 * adapter or the full image adapter. onCreate turns the intent's "id" extra into position, looks
 * up the resource id in that adapter's mThumbIds, then decodes it and scales it to the screen. The
 * click listeners all share position, imageView and the adapters, so any change to position must
 * also change the image shown. A banner ad loads at once, and the interstitial appears on back
 * only if it has finished loading.
 */
package dorleria.makaandmadia;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FullImageActivity extends Activity {
    /**
     * Ad unit for the interstitial that is created in onCreate and shown from onBackPressed.
     */
    static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    ImageButton sharebtn,wallpaper,save,home,next,prev;
    ImageView imageView;
    /**
     * ID is the drawable resource id first shown, position is its index in the active adapter's
     * mThumbIds, and displayWidth and high are the fixed size every decoded bitmap is scaled to.
     */
    int ID,position,displayWidth,high;
    Animation nextanim,prevanim;
    /**
     * Only the adapter that matches from is created; the other field stays null.
     */
    ImageAdapter imageAdapter;
    FvImageAdaptor favAdapter;
    /**
     * Static, so it must be set before this activity starts; saved state brings it back after a
     * process death. "fav" selects the favourites adapter and "img" the full list. Any other value
     * leaves imageView unset and ID at 0.
     */
    static String from;
    static int flag=0;
    private AdView adView;

    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String MY_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    /**
     * Loaded once in onCreate; displayInterstitial shows it only after loading has finished.
     */
    private PublisherInterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the from tests further down, so that a recreated activity takes the
        // same branch as before.
        restoreFrom(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.full_image);

        // The banner view is built in code and added to this container from the layout.
        RelativeLayout adlayout = findViewById(R.id.googleAds);
        // Create an ad.
        interstitial = new PublisherInterstitialAd(this);
        interstitial.setAdUnitId(INTERSTITIAL_UNIT_ID);

        // Create the adView.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MY_BANNER_UNIT_ID);
        adlayout.addView(adView);

        // Requests from the emulator get test ads; real devices get normal ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        // Create ad request and begin loading the interstitial.
        PublisherAdRequest adRequest2 = new PublisherAdRequest.Builder().build();
        interstitial.loadAd(adRequest2);

        // == compares references here. It matches because HomeScreen assigns the interned literals
        // "img" and "fav", and restoreFrom interns the saved value.
        if (from=="fav") {
            // The caller supplies the index as the int extra "id". For example, id 3 shows
            // mThumbIds[3].
            position = getIntent().getExtras().getInt("id");
            favAdapter = new FvImageAdaptor(this, getResources());
            imageView = findViewById(R.id.full_image);
            // The index must lie within mThumbIds, or the array lookup throws.
            ID = favAdapter.mThumbIds[position];
        }else if(from=="img"){
            position = getIntent().getExtras().getInt("id");

            imageAdapter = new ImageAdapter(this, getResources());
            imageView = findViewById(R.id.full_image);
            ID = imageAdapter.mThumbIds[position];
        }

        Display display = getWindowManager().getDefaultDisplay();
        // high leaves 150 pixels of the display height unused. For example, a 1080 by 1920 display
        // gives a 1080 by 1770 target.
        displayWidth = display.getWidth();
        high = display.getHeight()-150;
        // The same decode options are repeated in the next and prev handlers. inTempStorage gives
        // the decoder a 16 * 1024 = 16384 byte scratch buffer.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDither = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inTempStorage = new byte[16 * 1024];
        Bitmap bMap = BitmapFactory.decodeResource(this.getResources(), ID, opts);
        // The image is stretched to exactly displayWidth by high, whatever its aspect ratio.
        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, displayWidth, high, true);
        imageView.setImageBitmap(bMapScaled);

        // nextanim comes from R.anim.right and plays after a forward step; prevanim comes from
        // R.anim.left and plays after a backward step.
        nextanim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.right);
        prevanim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.left);

        next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next image is decoded from index position + 1 before position changes.
                // Nothing happens at the last index, so with 10 images a tap at position 9 is
                // ignored. Any other value of from does nothing.
                if(from=="img") {
                    if (position != imageAdapter.mThumbIds.length - 1) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inDither = false;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        opts.inTempStorage = new byte[16 * 1024];
                        Bitmap bMap = BitmapFactory.decodeResource(getResources(), imageAdapter.mThumbIds[position + 1], opts);
                        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, displayWidth, high, true);
                        imageView.setImageBitmap(bMapScaled);
                        // position moves only after the new bitmap is shown, so share and save
                        // always use the image on screen.
                        position++;
                        imageView.startAnimation(nextanim);
                    }
                }else if(from=="fav"){
                    if (position != favAdapter.mThumbIds.length - 1) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inDither = false;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        opts.inTempStorage = new byte[16 * 1024];
                        Bitmap bMap = BitmapFactory.decodeResource(getResources(), favAdapter.mThumbIds[position + 1], opts);
                        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, displayWidth, high, true);
                        imageView.setImageBitmap(bMapScaled);
                        position++;
                        imageView.startAnimation(nextanim);
                    }

                }

            }
        });
        prev=findViewById(R.id.prev);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(from=="img") {
                    // Stepping back stops at index 0 and never wraps around to the end.
                    if (position != 0) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inDither = false;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        opts.inTempStorage = new byte[16 * 1024];
                        Bitmap bMap = BitmapFactory.decodeResource(getResources(), imageAdapter.mThumbIds[position - 1], opts);
                        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, displayWidth, high, true);
                        imageView.setImageBitmap(bMapScaled);
                        position--;
                        imageView.startAnimation(prevanim);
                    }
                }else if(from=="fav") {
                    if (position != 0) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inDither = false;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        opts.inTempStorage = new byte[16 * 1024];
                        Bitmap bMap = BitmapFactory.decodeResource(getResources(), favAdapter.mThumbIds[position - 1], opts);
                        Bitmap bMapScaled = Bitmap.createScaledBitmap(bMap, displayWidth, high, true);
                        imageView.setImageBitmap(bMapScaled);
                        position--;
                        imageView.startAnimation(prevanim);
                    }

                }
            }
        });

        sharebtn = findViewById(R.id.sharebtn);
        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, Uri
                        .parse("android.resource://"
                                + getPackageName() + "/drawable/"
                                + (from == "fav" ? favAdapter.mThumbIds[position] : imageAdapter.mThumbIds[position])));
                startActivity(Intent.createChooser(share,"Share"));
            }
        });

        wallpaper=findViewById(R.id.sendimage);
        wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// get the device widht and height
                DisplayMetrics displaymetrics = new DisplayMetrics();
                // Uses the full display metrics, not the height reduced by 150 that the viewer
                // uses.
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                int width = displaymetrics.widthPixels;
                //Set Wallpaper manager
                WallpaperManager myWallpaperManager = WallpaperManager
                        .getInstance(getApplicationContext());
                try {
                    //Get the bitmap from Image view
                    final Bitmap bitmap = ((BitmapDrawable) imageView
                            .getDrawable()).getBitmap();

                    //Set the desired wallpaper hight and width
                    myWallpaperManager.suggestDesiredDimensions(width - 1,
                            height - 1);
                    //Resize your wallpaper
                    Bitmap bmp = Bitmap.createScaledBitmap(bitmap,
                            width - 3, height - 3, true);

                    if (bitmap != null) {
                        //Set the resize image as wallpaper
                        myWallpaperManager.setBitmap(bmp);
                    }
                    // The toast appears whenever setting the wallpaper does not throw.
                    Toast t=Toast.makeText(FullImageActivity.this, "تم تعيين الصوره كورقه حائط", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER,0,0);
                    t.show();
                } catch (IOException e) {

                    // An IOException from setBitmap is only logged, and no toast is shown.
                    e.printStackTrace();
                }
            }
        });
        home=findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new ImageScreen on top of this one; this activity is not finished.
                startActivity(new Intent(FullImageActivity.this,ImageScreen.class));
            }
        });
        save=findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decodes the original resource with no scaling, so the saved file keeps the
                // image's own size, not the screen size.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        from == "fav" ? favAdapter.mThumbIds[position] : imageAdapter.mThumbIds[position]);
                File filepath = Environment.getExternalStorageDirectory();
                // mkdirs leaves a folder that already exists as it is, and its return value is not
                // checked.
                File dir = new File(filepath.getAbsolutePath() +"/Wallpaper/");
                dir.mkdirs();
                // The file name is fixed, so each save overwrites the previous image.
                File file = new File(dir, "myimage.png");
                // Try-with-resources closes the stream even if compress throws. PNG is lossless,
                // so the quality value 100 has no effect.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    // Nothing was saved, so no toast claims it was.
                    e.printStackTrace();
                    return;
                }
                // Reached only when the write succeeded, since the catch returns early.
                saveToFile(file);
                Toast.makeText(FullImageActivity.this,"Image Saved to SD Card",Toast.LENGTH_SHORT).show();
            }
        });

    }
    // Invoke displayInterstitial() when you are ready to display an interstitial.
    public void displayInterstitial() {
        // If the ad has not finished loading, nothing is shown and no new load is started.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    /**
     * Turns the saved file's URI into one with the scheme "file.new" and sends it in an
     * ACTION_PICK intent with request code 64. Any exception from starting it, such as no activity
     * handling the intent, is caught and logged, so saving never fails at this step.
     */
    void saveToFile(File aFile){
        Uri theUri = Uri.fromFile(aFile)
                .buildUpon()
                .scheme("file.new")
                .build();
        Intent theIntent = new Intent(Intent.ACTION_PICK);
        theIntent.setData(theUri);
        theIntent.putExtra(Intent.EXTRA_TITLE, "A Custom Title");
        // The activity that is started is kept out of the recent tasks list.
        theIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        try{
            startActivityForResult(theIntent,64);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /** Keeps from across a process death, which clears the static field. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved on every state save, so a later restore can bring the value back after the process
        // has been killed.
        outState.putString("from", from);
    }
    /** Restores a from lost with the process, interned so that the == tests still match. */
    static void restoreFrom(Bundle savedInstanceState) {
        // Restores only when the static is empty and a saved bundle exists, so a value still held
        // in memory wins over the saved one.
        if (from == null && savedInstanceState != null) {
            // intern returns the same instance as the matching literal, so from == "img" stays
            // true after a restore.
            from = savedInstanceState.getString("from").intern();
        }
    }
    @Override
    public void onBackPressed() {
        // The interstitial is tried first; super.onBackPressed then finishes the activity as
        // usual.
        displayInterstitial();
        super.onBackPressed();
    }
}
