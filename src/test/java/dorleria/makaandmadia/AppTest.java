/*
 * Runs the app under Robolectric, starting each test from the activity that the package's launch
 * intent names and moving on only through clicks and the intents they start. open builds and sets
 * up whatever an intent names, and click and tap press a view or grid cell and open what that
 * started. shownColour and colour compare a viewer's picture with a drawable by one pixel each,
 * and afterProcessDeath round-trips an activity through saved state with FullImageActivity.from
 * cleared.
 */
package dorleria.makaandmadia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.view.Display;
import android.view.Window;
import android.widget.GridView;
import android.widget.ListView;

import dorleria.data.MoreAppLinks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Drives the app as a user does, from the launcher's HomeScreen. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HomeScreen home;

    @Before
    public void launch() throws Exception {
        home = (HomeScreen) open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("dorleria.makaandmadia"));
    }

    /**
     * Loads the class that the intent's component names and runs it to the visible state with
     * setup(), so onCreate and onResume have run before any assertion; an intent with no component
     * throws.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view and opens the activity that the click started. */
    private static Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Consumes one started intent; if the click started nothing, the null intent makes open
        // throw, failing the test.
        return open(shadowOf(activity).getNextStartedActivity());
    }

    private static GridView grid(Activity activity) {
        return activity.findViewById(R.id.grid_view);
    }

    private static FullImageActivity tap(Activity imageScreen, int position) throws Exception {
        // Passes a null view with position as both position and id; ImageScreen's listener puts
        // only the position into the intent.
        grid(imageScreen).performItemClick(null, position, position);
        return (FullImageActivity) open(shadowOf(imageScreen).getNextStartedActivity());
    }

    private static int shownColour(FullImageActivity viewer) {
        Bitmap shown = ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private static int colour(int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
        // Compared with shownColour's centre pixel, this top-left pixel of the decoded drawable
        // gives equal values only when the picture has the same colour at both points.
        return bitmap.getPixel(0, 0);
    }

    private static String sharedUri(FullImageActivity viewer) throws Exception {
        viewer.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening the stream through the content resolver shows that the URI resolves to a
        // readable image, not merely that it is well formed.
        assertEquals(shownColour(viewer), BitmapFactory.decodeStream(viewer.getContentResolver().openInputStream(stream)).getPixel(0, 0));
        return stream.toString();
    }

    /** Saves the activity's state, loses the process's statics and parcels, and starts it anew. */
    private static <T extends Activity> T afterProcessDeath(T activity) {
        // Built before the statics are cleared and from the old intent, so the new activity gets
        // the same extras, such as the viewer's "id".
        ActivityController<T> restarted = Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent());
        Bundle state = new Bundle();
        // Calls onSaveInstanceState, so the bundle holds only what the activity chose to save, as
        // on a real kill.
        new Instrumentation().callActivityOnSaveInstanceState(activity, state);
        // Statics do not survive a real process death, so from must come back from the bundle for
        // the checks to pass.
        FullImageActivity.from = null;
        Parcel parcel = Parcel.obtain();
        // Sending the bundle through a Parcel means its values must survive parcelling, as with a
        // bundle the system hands back.
        parcel.writeBundle(state);
        // Rewinds to the start; without it readBundle would read past the data just written.
        parcel.setDataPosition(0);
        // setup(bundle) passes the state to onCreate and onRestoreInstanceState.
        return restarted.setup(parcel.readBundle()).get();
    }

    // HomeScreen

    @Test
    public void launcherOpensHomeScreenWithoutTitleBar() {
        assertTrue(home.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNull(home.getActionBar());
    }

    @Test
    public void rateOpensTheStorePage() {
        home.findViewById(R.id.doa2aa2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=dorleria.cats", intent.getDataString());
    }

    @Test
    public void backFinishesHomeScreen() {
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // Gallery and viewer

    @Test
    public void picturesShowsEveryPicture() throws Exception {
        GridView grid = grid(click(home, R.id.pics));
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(R.drawable.pic4, grid.getAdapter().getItem(3));
    }

    @Test
    public void tappedPictureFillsTheScreenLessTheBar() throws Exception {
        // Position 2 is pic3, the third entry of the full list.
        FullImageActivity viewer = tap(click(home, R.id.pics), 2);
        Bitmap shown = ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        Display display = viewer.getWindowManager().getDefaultDisplay();
        assertEquals(display.getWidth(), shown.getWidth());
        assertEquals(display.getHeight() - 150, shown.getHeight());
        assertEquals(colour(R.drawable.pic3), shownColour(viewer));
    }

    @Test
    public void nextAndPrevStopAtTheEndsAndShareFollows() throws Exception {
        // Starts on the last picture, so next must leave pic4 in place rather than wrap round to
        // pic1.
        FullImageActivity viewer = tap(click(home, R.id.pics), 3);
        viewer.findViewById(R.id.next).performClick();
        assertEquals(colour(R.drawable.pic4), shownColour(viewer));
        viewer.findViewById(R.id.prev).performClick();
        assertEquals(colour(R.drawable.pic3), shownColour(viewer));
        // The prev press that moved the picture leaves prevanim on the image view.
        assertSame(viewer.prevanim, viewer.imageView.getAnimation());
        // The share URI names the drawable by its numeric resource id, not by its name.
        assertEquals("android.resource://dorleria.makaandmadia/drawable/" + R.drawable.pic3, sharedUri(viewer));

        viewer = tap(click(home, R.id.pics), 0);
        viewer.findViewById(R.id.prev).performClick();
        assertEquals(colour(R.drawable.pic1), shownColour(viewer));
        viewer.findViewById(R.id.next).performClick();
        assertEquals(colour(R.drawable.pic2), shownColour(viewer));
        assertSame(viewer.nextanim, viewer.imageView.getAnimation());
    }

    @Test
    public void wallpaperSaveHomeAndBack() throws Exception {
        FullImageActivity viewer = tap(click(home, R.id.pics), 1);
        // pic2 (position 1) must become the system wallpaper, followed by the Arabic confirmation
        // toast.
        viewer.findViewById(R.id.sendimage).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("تم تعيين الصوره كورقه حائط", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.save).performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "Wallpaper");
        assertTrue(dir.isDirectory());
        ShadowActivity.IntentForResult pick = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(64, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("file.new", pick.intent.getData().getScheme());
        assertEquals(new File(dir, "myimage.png").getPath(), pick.intent.getData().getPath());
        // The saved file is checked by decoding it back, not only by its existence.
        assertEquals(colour(R.drawable.pic2), BitmapFactory.decodeFile(new File(dir, "myimage.png").getPath()).getPixel(0, 0));
        assertEquals("Image Saved to SD Card", ShadowToast.getTextOfLatestToast());

        assertTrue(click(viewer, R.id.home) instanceof ImageScreen);
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
    }

    // More apps

    @Test
    public void moreAppsListsEachTitleOnceAndOpensItsLink() throws Exception {
        home.findViewById(R.id.ahade2s).performClick();
        ListView list = ((MoreApp) click(home, R.id.ahade2s)).getListView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add((String) list.getAdapter().getItem(i));
        }
        // Together, the count and the set show that the rows are exactly Apps' keys with none
        // twice, given that Apps has 25 keys.
        assertEquals(25, titles.size());
        assertEquals(MoreAppLinks.Apps.keySet(), new HashSet<>(titles));

        // Titles as they stand in MoreAppLinks, trailing space included; indexOf needs an exact
        // match.
        for (String title : new String[] { "حكم ومواعظ ", "عالم الحمام" }) {
            int position = titles.indexOf(title);
            list.performItemClick(null, position, position);
            // The list's context is the MoreApp activity, whose shadow holds the intent that the
            // row click started.
            Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(MoreAppLinks.Apps.get(title), intent.getDataString());
        }
    }

    // Favourites

    @Test
    public void favouritesGridThenPicturesShowsAllAgain() throws Exception {
        Activity favourites = click(home, R.id.pig);
        assertEquals(2, grid(favourites).getAdapter().getCount());
        assertEquals(R.drawable.pic4, grid(favourites).getAdapter().getItem(1));
        // The grid reached from the viewer's home button still has two entries, so from still
        // selects the favourites there.
        assertEquals(2, grid(click(tap(favourites, 0), R.id.home)).getAdapter().getCount());
        assertEquals(4, grid(click(home, R.id.pics)).getAdapter().getCount());
    }

    @Test
    public void favouritesViewerWalksTheFavourites() throws Exception {
        FullImageActivity viewer = tap(click(home, R.id.pig), 0);
        // Favourite 0 is pic2, the first entry of FvImageAdaptor's list.
        assertEquals(colour(R.drawable.pic2), shownColour(viewer));
        viewer.findViewById(R.id.prev).performClick();
        assertEquals(colour(R.drawable.pic2), shownColour(viewer));
        viewer.findViewById(R.id.next).performClick();
        // In the full list, two nexts from position 0 would show pic3; ending on pic4 shows that
        // the viewer walks the two favourites and stops at their end.
        viewer.findViewById(R.id.next).performClick();
        assertEquals(colour(R.drawable.pic4), shownColour(viewer));
        assertEquals("android.resource://dorleria.makaandmadia/drawable/" + R.drawable.pic4, sharedUri(viewer));
        viewer.findViewById(R.id.save).performClick();
        assertEquals("Image Saved to SD Card", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesComeBackAfterProcessDeath() throws Exception {
        Activity favourites = click(home, R.id.pig);
        // Favourite 1 is pic4; showing it again after the restart needs both the viewer's "id"
        // extra and from to come back.
        FullImageActivity viewer = tap(favourites, 1);
        assertEquals(colour(R.drawable.pic4), shownColour(afterProcessDeath(viewer)));
        // The grid restarted the same way must again pick the favourites adapter.
        assertEquals(2, grid(afterProcessDeath(favourites)).getAdapter().getCount());
    }
}
