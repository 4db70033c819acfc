package app.startup

/**
 * Kotlin form of LaunchClassifier.java.
 */
object LaunchClassifier {

    /**
     * sameLaunch takes precedence; otherwise either milestone flag gives LaterLaunch. For example,
     * (false, false, true) gives LaterLaunch, and all false gives ProcessStartLaunch.
     */
    fun classify(sameLaunch: Boolean, hasProcessStart: Boolean, hasActivityCreate: Boolean): LaunchKind {
        if (sameLaunch) return LaunchKind.SameLaunch
        if (hasProcessStart || hasActivityCreate) return LaunchKind.LaterLaunch
        return LaunchKind.ProcessStartLaunch
    }
}
