/*
 * Resets the home view model from a composable each time the screen's lifecycle resumes, using the
 * current lifecycle owner.
 */
package components3

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import home2.HomeViewModel
import compose.extension.LaunchOnce

// Restarts the home view model every time the lifecycle reaches RESUMED.
@Composable
fun HandleHomeConfigurationChange(homeViewModel: () -> HomeViewModel) {
    val owner = LocalLifecycleOwner.current
    LaunchOnce {
        // repeatOnLifecycle runs the inner block each time the state reaches RESUMED and cancels
        // it when the state drops below.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // The lambda is called again for each step, so both calls reach whatever instance it
            // returns at that moment.
            homeViewModel().disposed()
            homeViewModel().started()
        }
    }
}
