package taxi.tap30.passenger.launcher

import android.provider.Settings
import keystore.AndroidKeyStoreProvider
import org.robolectric.RuntimeEnvironment

/**
 * Does a phone's part that Robolectric leaves undone, for the launcher and the tests that boot the Application:
 * the device has an ANDROID_ID, the app runs in its main process (named after its package, which WorkManager checks
 * before it schedules work), and the platform's keystore provider (the stand-in in stubs/keystore) is installed.
 */
object Device {
    fun prepare() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b9c0d1e3a4b6c")
        app.applicationInfo.processName = app.packageName
        AndroidKeyStoreProvider.install()
    }
}
