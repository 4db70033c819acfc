/*
 * Hosts an embedded Compose screen and feeds it a URL read from the launching intent, replaced
 * again on each new intent. Picture-in-picture mode changes and user-leave hints are forwarded to
 * PictureInPictureHost. Finishing brings the registered host activity back to the front, unless
 * this activity is in picture-in-picture mode.
 */
package app.bellaza.presentation.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import app.deeplink2.getViewUri
import pictureinpicture.BellazaEmbeddedScreen
import pictureinpicture.PictureInPictureHost

internal class MainActivity : AppCompatActivity() {

    /**
     * Held as Compose state so that assigning it in onNewIntent recomposes the screen with the new
     * URL; it stays null until onCreate reads the intent.
     */
    private val url = mutableStateOf<String?>(null)

    override fun finish() {
        // Bring the host activity back to front, except when finishing from picture-in-picture mode
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode) {
            PictureInPictureHost.getHostActivityComponent()?.let {
                val launchIntent = Intent().apply {
                    component = it
                    // REORDER_TO_FRONT brings an existing host instance forward instead of
                    // creating another one; when getHostActivityComponent returns null, nothing is
                    // started.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                startActivity(launchIntent)
            }
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url.value = getViewUri(intent)
        // Registration has to happen here, while the activity is being created, because
        // registerForActivityResult fails once the lifecycle has reached STARTED.
        val launcher = registerIntentSenderLauncher()
        setContent {
            BellazaEmbeddedScreen(
                { finish() },
                url.value,
                launcher,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        url.value = getViewUri(intent)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Lets the shared host react to entering or leaving picture-in-picture mode.
        PictureInPictureHost.onHostPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        PictureInPictureHost.onHostUserLeaveHint()
    }

    // The result of the launched intent sender is ignored
    private fun registerIntentSenderLauncher(): ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { _ -> }
}
