package apkinstall

import android.content.Context
import storage.PersistentStorage
import unnamed.isInstallPackagesAllowed

/**
 * Whether the system lets this app install packages (the "unknown sources" grant from Android 8.0
 * on; always true before it).
 */
class PermissionStateImpl(
    private val context: Context,
    private val persistentStorage: PersistentStorage,
) : PermissionState2 {
    override fun isGranted(): Boolean = isInstallPackagesAllowed(context)
}
