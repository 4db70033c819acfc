/*
 * Feeds engine state to the screen through LiveData and forwards the user's actions. A coroutine
 * started at construction on the main dispatcher copies each pending-request list it collects into
 * requests and each toggle into events. The remaining methods pass calls straight on to
 * MideraEngine or MideraManager. The coroutine runs under viewModelJob, so cancelling that job in
 * onCleared stops collection once the ViewModel is discarded.
 */
package midera.requestlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.state.MockingToggle
import app.midera.MideraManager
import com.zalrerex.midera.internal.MideraEngine
import com.zalrerex.midera.model.MideraResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import midera.request.MideraRequest

/**
 * Streams pending requests and mocking toggles to the UI and passes the user's choice for a
 * request to MideraEngine.
 */
internal class RequestsViewModel : ViewModel() {
    internal val requests = MutableLiveData<List<MideraRequest>>()
    internal val events = MutableLiveData<MockingToggle>()

    /**
     * A SupervisorJob parent stops one failing child coroutine from cancelling its siblings.
     */
    private val viewModelJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + viewModelJob)

    fun bypassRequest(requestId: Int) {
        MideraEngine.bypassRequest(requestId)
    }

    fun isMockingEnabled(): Boolean {
        return MideraManager.isMockingEnabled()
    }

    init {
        scope.launch {
            MideraEngine.pendingRequests().collect {
                withContext(Dispatchers.Main) { requests.value = it }
            }
            MideraManager.events().collect {
                withContext(Dispatchers.Main) { events.value = it }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, collection would keep running and hold onto the LiveData after the screen
        // is gone.
        viewModelJob.cancel()
    }

    fun selectResponseForRequest(requestId: Int, result: MideraResponse) {
        MideraEngine.respondToRequest(requestId, result)
    }
}
