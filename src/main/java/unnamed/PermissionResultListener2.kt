package unnamed

/** A page that sets a downloaded video as the live wallpaper (IWallpaper): the wallpaper picker reports back to it. */
interface PermissionResultListener2
