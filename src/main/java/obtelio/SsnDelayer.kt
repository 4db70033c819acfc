package obtelio

import kotlinx.coroutines.delay
import torvavex.viewmodel.TorvaVexViewModel

class SsnDelayer(
    private val state: TorvaVexViewModel.State,
    private val ssnVisible: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Shows the SSN after a 20 ms wait, only when needed; never hides it.
        if (state.needsSsn) {
            delay(20)
            ssnVisible.value = true
        }
    }
}
