/*
 * Serves as an OkHttp interception point that, while enabled and initialized, matches each request
 * against registered mock rules and either answers with a rule's default response, parks the
 * request until a user decision or timeout, or lets it through to the network. Parked requests
 * live in a concurrent map keyed by request id, and every change is mirrored into a StateFlow list
 * for observers. respondToRequest and bypassRequest settle a parked request's deferred, which
 * getResponse awaits. Rules come from addRules or from JSON files found recursively under an asset
 * folder, each getting an id from a synchronized counter.
 */
package com.zalrerex.midera.internal

import android.content.res.AssetManager
import android.util.Log
import app.connection.state.MatchedResults
import app.connection.state.MockGroup
import app.connection.state.MockRuleDefinition
import app.connection.state.MockingToggle
import app.connection.state.MideraRuleInternal
import app.midera.MockRuleRegistry
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zalrerex.midera.model.MockHeader
import com.zalrerex.midera.model.MockRuleJson
import com.zalrerex.midera.model.MideraResponse
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import midera.extensions.toInternalMockRule
import midera.extensions.toRealResponse
import midera.request.MideraRequest
import midera.request.MideraRequestHolder
import midera.request.MideraResult
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Singleton responsible for analyzing and processing requests
 */
internal object MideraEngine {
    /**
     * Regex values are written as their pattern string (a null Regex becomes JSON null) and read
     * back by compiling the next string token.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Regex::class.java, object : TypeAdapter<Regex>() {
            override fun write(out: JsonWriter, value: Regex?) {
                out.value(value?.toString())
            }

            override fun read(reader: JsonReader): Regex = Regex(reader.nextString())

        })
        .create()

    internal val mideraGson: Gson
        get() = gson
    private val ruleRegistry = MockRuleRegistry()
    private val latestEventFlow: MutableStateFlow<MockingToggle?> = MutableStateFlow(null)

    /**
     * Null values are filtered out so collectors never see the placeholder held before the first
     * toggle.
     */
    internal val events: Flow<MockingToggle> get() = latestEventFlow.filterNotNull()
    internal fun latestEvent() = latestEventFlow.value

    /**
     * Both counters are only incremented inside synchronized blocks on this object, and
     * pre-increment makes the first id 1.
     */
    private var requestCounter = 0
    private var ruleCounter = 0

    private val pendingRequestMap = ConcurrentHashMap<Int, MideraRequest>()
    private val pendingRequestsFlow: MutableStateFlow<List<MideraRequest>> = MutableStateFlow(emptyList())
    internal fun pendingRequests(): Flow<List<MideraRequest>> = pendingRequestsFlow

    init {
        pendingRequestsFlow.tryEmit(emptyList())
    }

    internal fun rules() = ruleRegistry.rules()

    internal val rules get() = ruleRegistry.getRules()

    internal var defaultResponses = emptyList<MideraResponse>()
    internal var defaultHeaders: List<MockHeader>? = null

    internal var isEnabled: Boolean = false

    /**
     * Indicates whether MideRa is initialized and ready to record requests
     */
    internal var isInitialized = false

    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    internal var defaultTimeoutMillis: Long = 15000

    private fun Request.recordIt() = synchronized(this@MideraEngine) {
        MideraRequestHolder(++requestCounter, this)
    }

    /**
     * Analyzes incoming request
     *
     * @param chain: Request that needs to be analyzed
     * @return Response that matches the request based on loaded mock rules.
     */
    internal suspend fun getResponse(chain: Interceptor.Chain): Response {
        // When mocking is off, the request goes straight to the network and consumes no request
        // id.
        if (!isEnabled || !isInitialized)
            return chain.proceed(chain.request())
        val holder = chain.request().recordIt()
        val result = ruleRegistry.matchRequest(holder.request)
        val requestId = holder.requestId
        if (result is MatchedResults) {
            // Picks the largest per-rule timeout, with null counted as -1; a negative result falls
            // back to the engine default. Example: rules with 5000 and null give 5000, while two
            // null rules give 15000.
            val timeout = result.matchedRules
                .maxByOrNull { it.defaultTimeOutMillis ?: -1 }
                ?.defaultTimeOutMillis?.takeIf { it >= 0 } ?: defaultTimeoutMillis

            // The first matched rule with a non-negative defaultResponsePosition wins, and that
            // position indexes into its responses.
            val anyDefaultResponse = result.matchedRules.firstOrNull {
                (it.defaultResponsePosition ?: -1) >= 0
            }

            if (anyDefaultResponse != null) {
                val response = anyDefaultResponse.responses[anyDefaultResponse.defaultResponsePosition!!]
                // return immediately
                val realResponse = response.toRealResponse(chain.request(), defaultHeaders, gson)
                // The response is built first, then the coroutine suspends for the response's
                // delay in milliseconds before returning.
                response.delay?.let {
                    delay(it.toLong())
                }
                return realResponse
            }
            val deferred = CompletableDeferred<MideraResult>()
            val request = MideraRequest(
                requestId = requestId,
                request = chain.request(),
                results = result,
                defaultResponses = defaultResponses,
                deferred = deferred,
            )

            // The request is registered before observers are notified, so the emitted list already
            // contains it.
            pendingRequestMap[holder.requestId] = request
            notifyRequestChanges()

            latestEventFlow.tryEmit(MockingToggle.Disabled())

            // withTimeout signals expiry with TimeoutCancellationException, which runCatching
            // captures instead of letting it escape.
            val toResult = runCatching {
                withTimeout(timeout) {
                    deferred.await()
                }
            }

            toResult.onFailure { exception ->
                pendingRequestMap.remove(requestId)
                notifyRequestChanges()
                // A timeout reaches the caller as a SocketTimeoutException, like a network
                // timeout. Other failures fall through to the network below.
                if (exception is TimeoutCancellationException)
                    throw SocketTimeoutException("Midera user did not respond to the request: ${holder.request} ")
            }

            // remove request from map after completing it
            pendingRequestMap.remove(requestId)
            notifyRequestChanges()
            // Only a UserResponse is turned into a mocked response. A Pending result, sent by
            // bypassRequest or by disabling mocking, continues to the real network.
            if (toResult.isSuccess && toResult.getOrNull()!! is MideraResult.UserResponse) {
                pendingRequestMap.remove(requestId)
                return (toResult.getOrNull()!! as MideraResult.UserResponse).response
                    .toRealResponse(chain.request(), defaultHeaders, gson)
            }
        }
        // Unmatched requests also reach this point; removing an id that was never added leaves the
        // map unchanged.
        pendingRequestMap.remove(requestId)
        notifyRequestChanges()
        return chain.proceed(chain.request())
    }

    internal fun clearRules() {
        ruleRegistry.clearRules()
    }

    /**
     * Returns 1, 2, 3 and so on across all groups, so ids stay unique even when addRules runs from
     * several threads.
     */
    internal fun nextRuleId(rule: MockRuleDefinition) = synchronized(this) {
        ++ruleCounter
    }

    internal fun addRules(rules: Map<MockGroup, List<MockRuleDefinition>>) {
        // Each group's definitions are converted with a fresh id and their group, then added to
        // the registry as one batch per group.
        rules.forEach { (group, rules) ->
            ruleRegistry.addRules(rules.map { it.toInternalMockRule(nextRuleId(it), group) })
        }
    }

    // Recursive function to list contents of an asset directory
    fun listAssetFiles(assetManager: AssetManager, path: String): List<String> {
        // Walks the tree depth-first. Any entry with no children is recorded as a file, so an
        // empty directory also appears in the result. Example: "mocks" holding a.json and
        // sub/b.json yields "mocks/a.json" and "mocks/sub/b.json".
        val files = ArrayList<String>()
        val assets = assetManager.list(path)
        assets?.forEach { asset ->
            val subPath = "$path/$asset"
            val subAssets = listAssetFiles(assetManager, subPath)
            if (subAssets.isNotEmpty()) {
                // This is a directory with content, add its files
                files.addAll(subAssets)
            } else {
                // Nothing below this path, add it as a file
                files.add(subPath)
            }
        }
        return files
    }

    fun initializeAssets(assetManager: AssetManager?, assetFolder: String) {
        // Loading runs in GlobalScope on the default dispatcher, so the rules may not be
        // registered yet when this method returns.
        GlobalScope.launch {
            assetManager?.let {
                val folderPath = assetFolder
                val fileNames = listAssetFiles(it, folderPath)
                fileNames.asSequence()
                    .filter { it.contains(".json", false) }
                    .forEach { fileName ->
                        try {
                            val inputStream = assetManager.open(fileName)
                            val rawJson = inputStream.use { stream -> stream.readBytes() }.toString(Charset.forName("UTF-8"))
                            val jsonType = object : TypeToken<MockRuleJson>() {}.type
                            // The inner catch logs parse failures and the outer one catches read
                            // failures, so one bad file does not stop the others from loading.
                            try {
                                val mockRuleJson: MockRuleJson = mideraGson.fromJson(rawJson, jsonType)
                                // Each file becomes a single rule in the group named by its own
                                // group field.
                                addRules(mapOf(MockGroup(mockRuleJson.group) to listOf(mockRuleJson)))
                            } catch (e: Throwable) {
                                Log.e("Midera", "Error parsing $fileName: ", e)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
        }
    }

    private fun notifyRequestChanges() {
        // Rebuilds the list from a snapshot of the map. tryEmit on a StateFlow always succeeds, so
        // the flow holds the latest snapshot.
        pendingRequestsFlow.tryEmit(pendingRequestMap.toList().map { (key, value) ->
            MideraRequest(requestId = key,
                request = value.request,
                deferred = value.deferred,
                defaultResponses = value.defaultResponses,
                results = value.results)
        })
    }

    internal fun bypassRequest(requestId: Int) {
        // An unknown id is ignored, and completing a deferred that is already complete has no
        // effect, so only the first answer counts.
        pendingRequestMap[requestId]?.deferred?.complete(MideraResult.Pending)
    }

    fun setMockEnabled(newState: Boolean) {
        isEnabled = newState
        val requestsList = pendingRequestMap.toList()
        // On disable, the map is cleared and every waiting request is released with Pending so it
        // proceeds to the network. Enabling leaves parked requests untouched.
        if (!newState) {
            pendingRequestMap.clear()
            requestsList.forEach {
                it.second.deferred.complete(MideraResult.Pending)
            }
        }
        latestEventFlow.tryEmit(MockingToggle.MockingToggled(newState))
    }

    internal fun removeRules(rules: List<MideraRuleInternal>) {
        ruleRegistry.removeRules(rules)
    }

    internal fun updateRule(rule: MideraRuleInternal) {
        ruleRegistry.updateRule(rule)
    }

    internal fun respondToRequest(requestId: Int, matchedResults: MideraResponse) {
        // Wakes the matching getResponse call, which converts this response into a real OkHttp
        // Response with the default headers.
        pendingRequestMap[requestId]?.deferred?.complete(MideraResult.UserResponse(matchedResults))
    }
}
