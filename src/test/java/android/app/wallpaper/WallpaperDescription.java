// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names Android 16's WallpaperDescription,
// which SDK 35 lacks, so WallpaperManager cannot load under test without this empty class.
package android.app.wallpaper;

public final class WallpaperDescription {
}
