/*
 * Registers a receiver for the screen-on and screen-off broadcasts and forwards each one to the
 * platform bridge as a toggle state.
 */
package app.bellaza.presentation.ui.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import app.bridge.PlatformBridge
import app.toggle.ToggleState

/**
 * Reports the device screen turning on and off to the host while this composable is in the
 * composition.
 */
@Composable
fun HandleScreenStateObserver(platformBridge: PlatformBridge) {
    val context = LocalContext.current
    // A change of context or bridge disposes the old receiver and registers a new one.
    DisposableEffect(context, platformBridge) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or any other action is ignored.
                when (intent?.action) {
                    Intent.ACTION_SCREEN_ON -> platformBridge.onScreenStateChanged(ToggleState.ON)
                    Intent.ACTION_SCREEN_OFF -> platformBridge.onScreenStateChanged(ToggleState.OFF)
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        context.registerReceiver(receiver, filter)
        // Unregistering on dispose stops reports after the composable leaves and keeps the
        // receiver from outliving the context.
        onDispose {
            context.unregisterReceiver(receiver)
        }
    }
}
