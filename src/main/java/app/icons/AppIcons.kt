package app.icons

/**
 * Receiver for the app's vector icon extension properties (AppIcons.Cross, AppIcons.Tara ...).
 */
object AppIcons
