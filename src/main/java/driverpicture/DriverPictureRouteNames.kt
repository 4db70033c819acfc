package driverpicture

/**
 * The route of the DriverPicture dialog and its one argument, the URL-encoded image URL.
 */
internal const val ImageUrl = "imageUrl"

internal const val DriverPictureRoute = "peltafen/{$ImageUrl}"
