package app.ui.icons

/**
 * Platform data shared by the resources of an IconSet; on Android it carries nothing.
 */
class PlatformDetails
