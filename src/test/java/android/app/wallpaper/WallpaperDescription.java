package android.app.wallpaper;

/** Fills a gap of the host: Robolectric's wallpaper shadow loads this SDK 36 class even at SDK 35. */
public class WallpaperDescription {
}
