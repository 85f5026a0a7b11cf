package android.app.wallpaper;

/**
 * Host workaround, tests only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16
 * class in its method signatures, so on SDK 35 WallpaperManager fails to load without it
 * (NoClassDefFoundError). The shadow never uses it below SDK 36.
 */
public final class WallpaperDescription {
}
