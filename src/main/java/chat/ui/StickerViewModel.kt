/*
 * Drives a chat sticker panel: it decides from app config and the current ride's service whether
 * stickers may appear, loads the sticker catalog, keeps only the stickers suggested by the latest
 * chat message, and filters those against typed text. It also switches the input mode between
 * keyboard, sticker panel and none, logs panel open and close events, and saves the keyboard
 * height. The private `stickers` list is shared state: the message collector writes it, and the
 * permission check, the input filter and `getSticker` read it. The init block starts the height
 * observer, tries to open the panel, then fetches stickers and starts the input filter, in that
 * order.
 */
package chat.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.config4.GetAppConfigUseCase
import app.chat.message.StickerUiModel
import app.dispatch.CoroutineDispatcherProvider
import app.sticker.settings.toPreviewStickerTypeUiModel
import app.sticker.StickerPreferences
import app.architecture.StatefulFlowViewModel
import app.stickers.GetStickersUseCase
import analytics4.AnalyticsEventLogger
import chat.message.ChatRoomId
import chat.message.ChatMessage as Message2
import chat.message.Sticker
import chat.message.SuggestedSticker
import chat.usecase.GetChatMessages
import chat.input.InputMode
import chat.input.InputMode.Keyboard
import chat.input.InputMode.StickerPanel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import ride.mapping2.GetRideUseCase

class StickerViewModel(
    private val roomId: String,
    private val getRideUseCase: GetRideUseCase,
    private val keyboardHeightRepository: StickerPreferences,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getChatMessages: GetChatMessages,
    private val fetchStickersUseCase: GetStickersUseCase,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<StickerViewModel.UiState>(
    initialState = UiState(keyboardHeight = keyboardHeightRepository.keyboardHeightInDp.dp),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    companion object {
        /**
         * Height changes that arrive within 300 ms of each other collapse into the last one, so
         * only that value is saved.
         */
        private const val KEYBOARD_HEIGHT_DEBOUNCE_TIME = 300L
    }

    /**
     * Null means no suggestions have been matched yet, and `canShowStickers` still allows stickers
     * then. An empty list means the latest message had no suggestions, and stickers are then not
     * allowed.
     */
    private var stickers: List<Sticker>? = null
    /**
     * Because this is a StateFlow, setting the same text again does not rerun the suggestion
     * filter.
     */
    private val inputText = MutableStateFlow("")
    /**
     * Holds whole dp values and is seeded from the stored height, so an unchanged height is never
     * emitted as new.
     */
    private val keyboardHeight = MutableStateFlow(
        keyboardHeightRepository.keyboardHeightInDp
    )

    init {
        observeKeyboardHeight()

        // This runs before `fetchStickers`, while `stickers` is still null, so the panel can open
        // before any sticker is known.
        openPanelIfEligible()

        fetchStickers()

        observeInputForStickerSuggestion()
    }

    private fun fetchStickers() {
        val snapshotState = currentState
        // A retry during `Loading` is ignored, and nothing is loaded when stickers are not
        // allowed.
        val loadingInProgress = snapshotState.stickers is Loading
        val showStickers = canShowStickers()

        if (!loadingInProgress && showStickers) {
            viewModelScope.launch(ioDispatcher()) {
                try {
                    applyState { copy(stickers = Loading) }
                    val chatRoomId = ChatRoomId(roomId)
                    // The catalog is fetched once, and each later message-list emission is matched
                    // against this same list.
                    val stickers = fetchStickersUseCase.execute(chatRoomId.id)
                    val messages = getChatMessages.getMessagesFlow(chatRoomId)
                    // Collection runs in its own coroutine, so the outer try/catch covers only the
                    // fetch and the creation of the flow. Errors thrown while collecting are
                    // handled by `catch` below.
                    viewModelScope.launch(ioDispatcher()) {
                        messages
                            .catch {
                                it.printStackTrace()
                                applyState { copy(stickers = Failure(it)) }
                            }
                            .collect { chatMessages ->
                                val suggestions = getSuggestedStickers2(chatMessages)

                                // Three cases: the last message has suggestions, so Success;
                                // messages exist but the last has none, so stickers are cleared
                                // and the panel closes; there are no messages, so the state is
                                // Idle and the field and mode stay unchanged.
                                if (!suggestions.isNullOrEmpty()) {
                                    // For example, suggestions [b, x, a] with catalog [a, b] yield
                                    // [b, a], and x is dropped.
                                    val suggestedStickers = matchStickers(stickers, suggestions)
                                    this@StickerViewModel.stickers = suggestedStickers
                                    val uiStickers = persistentListOf(
                                        *suggestedStickers.map { it.toStickerUiModel() }.toTypedArray()
                                    )
                                    applyState {
                                        copy(stickers = Success(uiStickers))
                                    }
                                } else if (chatMessages.isNotEmpty()) {
                                    // No sticker suggestions in the latest message: hide stickers
                                    this@StickerViewModel.stickers = emptyList()
                                    applyState {
                                        copy(stickers = Idle)
                                    }
                                    val currentInputMode = currentState.currentInputMode
                                    // Only the sticker panel is closed; Keyboard or no mode stays
                                    // as it was.
                                    val newInputMode = if (currentInputMode == StickerPanel) {
                                        // close the sticker panel
                                        null
                                    } else {
                                        currentInputMode
                                    }
                                    applyInputMode(newInputMode)
                                } else {
                                    applyState { copy(stickers = Idle) }
                                }
                            }
                    }
                } catch (error: Throwable) {
                    error.printStackTrace()
                    applyState { copy(stickers = Failure(error)) }
                }
            }
        }
    }

    /**
     * An empty message list gives null, the same result as a local last message.
     */
    private fun getSuggestedStickers2(chatMessages: List<Message2>): List<SuggestedSticker>? {
        // Local (own) messages carry no sticker suggestions.
        return when (val lastMessage = chatMessages.lastOrNull())
        {
            is Message2.Remote -> lastMessage.suggestedStickers
            is Message2.StatusUpdate -> lastMessage.suggestedStickers
            is Message2.Local -> null
            null -> null
        }
    }


    private fun observeInputForStickerSuggestion() {
        viewModelScope.launch(ioDispatcher()) {
            inputText
                .catch { it.printStackTrace() }
                .collect { inputText ->
                    if (stickers?.isEmpty() == true || inputText.isEmpty()) {
                        applyState { copy(stickerSuggestionsForInputText = persistentListOf()) }
                    } else {
                        val suggestedStickers = stickers.orEmpty()
                            .filter { sticker -> sticker.alts.any { it in inputText } }
                        val uiSuggestions = persistentListOf(
                            *suggestedStickers.map { it.toStickerUiModel() }.toTypedArray()
                        )
                        applyState {
                            copy(
                                stickerSuggestionsForInputText = uiSuggestions
                            )
                        }
                    }
                }
        }
    }


    // region UI event
    fun onBackPressed(): Boolean {
        // Returns true to consume the back press when it only cleared an active mode, and false so
        // the caller handles it otherwise.
        return if (currentState.currentInputMode != null) {
            applyInputMode(null)
            true
        } else {
            false
        }
    }

    fun onInputChanged(input: String) {
        inputText.update { input }
    }

    fun onKeyboardVisibilityChange(isOpen: Boolean, height: Dp) {
        // The Dp value is cut to a whole number, so 280.7.dp becomes 280, before it passes through
        // the debounce.
        keyboardHeight.update { height.value.toInt() }

        // The keyboard opening always wins. Closing it clears Keyboard mode but keeps an open
        // sticker panel.
        applyInputMode(resolveInputMode(isOpen))
    }

    fun onNextInputModeClicked() {
        // `nextInputMode` is precomputed in `applyInputMode`, so this acts as a toggle.
        applyInputMode(currentState.nextInputMode)
    }

    private fun openPanelIfEligible() {
        applyInputMode(
            if (canShowStickerPanel()) {
                // Each automatic opening raises the count, which `shouldShowStickerHint` compares
                // with the configured limit.
                keyboardHeightRepository.increaseStickerShowCount()
                StickerPanel
            } else {
                null
            }
        )
    }

    fun onRetryFetchingStickersClicked() {
        fetchStickers()
    }

    fun logStickerClick(id: String, isClickedOnInputSuggestion: Boolean) {
        if (isClickedOnInputSuggestion) {
            userEventLogger.execute("sticker_select_suggestion", mapOf("stickerId" to id))
        } else {
            userEventLogger.execute("sticker_select", mapOf("stickerId" to id))
        }
    }
    // endregion

    // region UI state calculation
    private fun applyInputMode(newInputMode: InputMode?) {
        // This must run before `applyState`, because it compares the new mode with the mode still
        // held in `currentState`.
        logInputModeChange(newInputMode)
        val nextMode = resolveNextInputMode(newInputMode)
        applyState {
            copy(
                currentInputMode = newInputMode,
                nextInputMode = nextMode,
            )
        }
    }

    private fun logInputModeChange(newInputMode: InputMode?) {
        if (currentState.currentInputMode != StickerPanel && newInputMode == StickerPanel) {
            userEventLogger.execute("sticker_panel_open")
        } else if (currentState.currentInputMode == StickerPanel && newInputMode != StickerPanel) {
            userEventLogger.execute("sticker_panel_close")
        }
    }

    private fun resolveInputMode(isKeyboardOpen: Boolean): InputMode? = when {
        isKeyboardOpen -> Keyboard
        currentState.currentInputMode == Keyboard -> null
        else -> currentState.currentInputMode
    }

    private fun resolveNextInputMode(
        currentInputMode: InputMode?,
    ): InputMode {
        // With stickers allowed, no mode or Keyboard leads to StickerPanel and StickerPanel leads
        // to Keyboard. When stickers are not allowed, the result is always Keyboard.
        return if ((currentInputMode != null && currentInputMode !is Keyboard) || !canShowStickers()) {
            Keyboard
        } else {
            StickerPanel
        }
    }

    private fun observeKeyboardHeight() {
        // Tracks the last saved height. A height equal to it, or 0, is not saved again. For
        // example, with 280 stored, 300 is saved and a later return to 280 is saved too.
        var initialKeyboardHeight = keyboardHeightRepository.keyboardHeightInDp
        viewModelScope.launch(ioDispatcher()) {
            keyboardHeight
                .debounce(KEYBOARD_HEIGHT_DEBOUNCE_TIME)
                .catch { error: Throwable -> error.printStackTrace() }
                .collect { newKeyboardHeight ->
                    val isValidKeyboardHeight = newKeyboardHeight != 0 && newKeyboardHeight != initialKeyboardHeight
                    if (isValidKeyboardHeight) {
                        keyboardHeightRepository.setKeyboardHeight(newKeyboardHeight)
                        initialKeyboardHeight = newKeyboardHeight
                        // The UI height is updated only when a new height was saved.
                        applyState { copy(keyboardHeight = newKeyboardHeight.dp) }
                    }
                }
        }
    }

    private fun canShowStickerPanel(): Boolean {
        return shouldShowStickerHint() && canShowStickers()
    }

    private fun canShowStickers(): Boolean {
        // Returns false when the config value or its `chatNewDesign` section is missing, or when
        // there is no ride or service key.
        val chatConfigWithAllowedStickers = getAppConfigUseCase.execute().value
            ?.chatNewDesign
            ?: return false
        return getRideUseCase.getRide().value?.serviceKey?.let {
            val includedServices = chatConfigWithAllowedStickers.includedServices
            val stickerIncludedInService = it in includedServices
            // True while stickers are unknown (null) or non-empty, and false only after an empty
            // suggestion result.
            val hasStickers = stickers == null || stickers.isNullOrEmpty().not()

            chatConfigWithAllowedStickers.stickerSupported &&
                    stickerIncludedInService && hasStickers
        } ?: false
    }

    private fun shouldShowStickerHint(): Boolean {
        val chatNewDesign = getAppConfigUseCase.execute().value
            ?.chatNewDesign
            ?: return false

        val currentStickerShowCount = keyboardHeightRepository.stickerShowCount

        // For example, with a count of 2 and a limit of 3 this is true. After the panel opens once
        // the count is 3, so it is false from then on.
        return currentStickerShowCount < chatNewDesign.stickerDefaultVisibleCount
    }
    // endregion

    fun getSticker(id: String): Sticker? {
        // This searches only the stickers matched from the latest suggestions, not the full
        // catalog, and returns null before any match.
        return stickers?.firstOrNull { it.id == id }
    }

    // Keeps the stickers in the order of the suggestions
    private fun matchStickers(
        stickers: List<Sticker>,
        suggestions: List<SuggestedSticker>
    ): List<Sticker> {
        // If the catalog repeats an id, the later sticker replaces the earlier one in the map.
        val hashMap = HashMap<String, Sticker>()
        stickers.forEach { sticker -> hashMap.put(sticker.id, sticker) }
        return suggestions.mapNotNull { hashMap[it.id] }
    }

    /**
     * The sticker's thumbnail URL becomes the UI model's `url`.
     */
    private fun Sticker.toStickerUiModel(): StickerUiModel = StickerUiModel(
        id = id,
        url = thumbnailUrl,
        type = toPreviewStickerTypeUiModel()
    )

    /**
     * `keyboardHeight` has no default, so the initial state must supply the stored height.
     */
    data class UiState(
        val stickers: Resource<ImmutableList<StickerUiModel>> = Idle,
        val stickerSuggestionsForInputText: ImmutableList<StickerUiModel> = persistentListOf(),
        val currentInputMode: InputMode? = null,
        val nextInputMode: InputMode = Keyboard,
        val keyboardHeight: Dp,
    )
}
