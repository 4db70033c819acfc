/*
 * Exposes the engine's rules flow as LiveData for a screen and passes rule edits straight to
 * MideraEngine. Collection starts in init on a main-thread scope owned by this ViewModel and stops
 * when onCleared cancels its job. Each emitted list replaces rules.value, and rules changes only
 * when the flow emits.
 */
package midera.rules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.state.MideraRuleInternal
import com.zalrerex.midera.internal.MideraEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MideraRulesViewModel : ViewModel() {

    private val supervisorJob = SupervisorJob()
    /**
     * This scope is separate from viewModelScope, so only the cancel in onCleared stops the
     * collection.
     */
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    val rules = MutableLiveData<List<MideraRuleInternal>>()

    init {
        scope.launch {
            MideraEngine.rules().collect(RulesFlowCollector())
        }
    }

    override fun onCleared() {
        super.onCleared()
        supervisorJob.cancel()
    }

    fun updateRule(rule: MideraRuleInternal) {
        MideraEngine.updateRule(rule)
    }

    inner class RulesFlowCollector : FlowCollector<List<MideraRuleInternal>> {
        override suspend fun emit(value: List<MideraRuleInternal>) {
            withContext(Dispatchers.Main) {
                rules.value = value
            }
        }

    }
}
