/*
 * Restores the saved soft input mode and reports the view's destruction to the chat view model
 * when the chat screen's effect is disposed.
 */
package app.chat.di

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import ride.chat.viewmodel.RideChatViewModel

internal class SoftInputRestoreEffect(
    private val activity: Activity?,
    private val softInputMode: MutableState<Int?>,
    private val viewModel: RideChatViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        // A null saved mode leaves the window's mode unchanged.
        getSoftInputMode(softInputMode)?.let { activity?.window?.setSoftInputMode(it) }
        activity?.let { viewModel.viewDestroyed(it) }
    }
}
