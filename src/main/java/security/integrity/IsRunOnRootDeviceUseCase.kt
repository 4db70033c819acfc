/*
 * Treats the device as rooted if the build tags contain test-keys or either of two su-related
 * files exists. Any exception during file checks returns false.
 */
package security.integrity

import android.os.Build
import java.io.File

class IsRunOnRootDeviceUseCase {
    operator fun invoke(): Boolean {
        // A null Build.TAGS skips the tag test.
        val tags: String? = Build.TAGS
        if (tags != null && tags.contains("test-keys")) {
            return true
        }
        try {
            var file = File("/system/app/Superuser.apk")
            if (file.exists()) {
                return true
            }
            file = File("/system/xbin/su")
            if (file.exists()) {
                return true
            }
            return false
        } catch (e: java.lang.Exception){
            return false
        }
    }
}
