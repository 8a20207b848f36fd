package app.wallpaper;

/**
 * Told which wallpaper was tapped, by its drawable resource id.
 */
public interface WallpaperListener {
    void onWallpaperSelected(int drawableId);
}
