/*
 * Guesses whether the process runs on an emulator by matching Build properties against known
 * patterns. When the guess is positive, it logs the device's properties.
 */
package security.integrity

import android.os.Build
import app.telemetry.EmbraceLogger

class IsRunOnEmulatorUseCase {
    operator fun invoke(): Boolean {

        // Because && binds tighter than ||, the first six tests form one group that must all
        // match. Otherwise any single later test is enough, e.g. a fingerprint starting with
        // "generic" alone gives true.
        val isEmulator = Build.FINGERPRINT.startsWith("google/sdk_gphone_") &&
                Build.FINGERPRINT.endsWith(":user/release-keys") &&
                Build.MANUFACTURER == "Google" &&
                Build.PRODUCT.startsWith("sdk_gphone_") &&
                Build.BRAND == "google" &&
                Build.MODEL.startsWith("sdk_gphone_") ||

                Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                GetBottomSheetTextGuideUseCase.isEmulatorDetected() ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HOST.startsWith("Build2") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                "google_sdk" == Build.PRODUCT
        logEmulatorDetected(isEmulator)


        return isEmulator
    }

    /**
     * Sends an EMULATOR_DETECTED info event with five Build fields, and only when detection is
     * true.
     */
    private fun logEmulatorDetected(isEmulator: Boolean) {
        if (isEmulator) {
            EmbraceLogger.logInfo(
                "EMULATOR_DETECTED",
                mutableMapOf(
                    "FINGERPRINT" to Build.FINGERPRINT,
                    "MANUFACTURER" to Build.MANUFACTURER,
                    "HOST" to Build.HOST,
                    "MODEL" to Build.MODEL,
                    "PRODUCT" to Build.PRODUCT,
                )
            )
        }
    }
}
