package android.app.wallpaper;

/**
 * Test host fix: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in a
 * method signature, and the SDK 35 runtime lacks it, so WallpaperManager could not load at all.
 */
public final class WallpaperDescription {
}
