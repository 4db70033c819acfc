package app.debug

import app.analytics5.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import security.integrity.DeviceIntegrityChecker

/**
 * Runs the device integrity checks once per start, off the main thread, and records each verdict
 * on the crash reports so that reports from emulators, rooted or re-signed installs can be told
 * apart. It only reports; the app keeps running either way.
 */
class SecurityChecker(
    private val deviceIntegrityChecker: DeviceIntegrityChecker,
    private val crashReporter: CrashReporter,
) {

    suspend fun check() {
        val result = withContext(Dispatchers.IO) {
            listOf(
                "emulatorOnReleaseBuild" to deviceIntegrityChecker.isEmulatorOnReleaseBuild(),
                "releaseBuildDebuggable" to deviceIntegrityChecker.isReleaseBuildDebuggable(),
                "integrityCheckFailed" to deviceIntegrityChecker(),
            )
        }
        result.forEach { (key, value) -> crashReporter.addMetadata(key, value.toString()) }
    }
}
