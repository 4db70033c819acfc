package debugconfig

/**
 * Gives the debug settings of the build.
 */
class DebugConfigProvider
