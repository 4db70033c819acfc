/*
 * Reports whether applicationInfo.flags has the FLAG_DEBUGGABLE bit set.
 */
package security.integrity

import android.content.Context
import android.content.pm.ApplicationInfo

class IsDebuggableUseCase(private val context: Context) {
    operator fun invoke(): Boolean {
        return 0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
    }
}
