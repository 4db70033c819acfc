/*
 * Wires the chat feature into a Koin module. Every chat use case receives the one shared
 * ChatRepository, and one Retrofit-backed API is exposed as SupportChatApi. The use cases are
 * combined into a per-room chat view model, a preview list view model, a notification service and
 * a socket listener service. The notifier and both services are singletons, so the factory
 * instances they receive are captured once and then reused. Gson subtype factories at the end map
 * the string discriminators in chat message JSON to the DTO subclasses.
 */
package app.chat.di

import android.content.Context
import app.chat.support.SupportChatApi
import app.dispatch.CoroutineDispatcherProvider
import app.socket.SocketMessaging
import app.stickers.ChatRepository
import app.stickers.GetStickersUseCase
import app.stickers.InMemoryChatRepository
import app.visibility.AppStateRepository
import chat.message.ChatRoomId
import chat.usecase.ChatRoomSeenScheduler
import chat.usecase.ClearChatMessages
import chat.usecase.GetChatConfig
import chat.usecase.GetChatMessages
import chat.usecase.GetPreviewMessages
import chat.usecase.GetSuggestedReplies
import chat.usecase.GetUnreadMessages
import chat.usecase.MarkMessagesAsSeen
import chat.usecase.MarkRoomAsSeen
import chat.usecase.PostChatMessage
import chat.usecase.ProcessIncomingMessages
import chat.usecase.SendMessageAck
import chat.usecase.UpdateChatConfig
import com.google.gson.Gson
import ir.sollafen.chat.domain.remote.ChatMessageDto
import org.koin.core.module.dsl.onOptions
import retrofit2.Retrofit
import ride.chat.viewmodel.RideChatViewModel
import ride.mapping2.GetRideUseCase
import dsl.module
import taxi.tap30.api.gson.RuntimeTypeAdapterFactory
import taxi.tap30.passenger.ui.chat.ChatOnSocketService
import taxi.tap30.passenger.ui.chat.MarkRoomAsSeenScheduler
import org.koin.android.ext.koin.androidContext

fun chatModule() = module {
    // A single definition, so every use case below is handed the same InMemoryChatRepository
    // instance rather than separate copies.
    single<ChatRepository> { InMemoryChatRepository(get()) }
    factory { GetStickersUseCase(get()) }.onOptions(null)
    // A factory, so each resolution asks Retrofit for a new ChatApi proxy; Retrofit itself is not
    // declared in this module and must come from another loaded module.
    factory { provideApi(get()) }
    factory { provideChatUseCase(get()) }
    factory { provideChatHistory(get()) }
    factory { provideChatUpdates(get()) }
    factory { provideChatConfigUpdate(get()) }
    factory { provideChatTyping(get()) }
    factory { provideChatReadState(get()) }
    // Koin resolves each get() by the parameter type of the provider, here ChatRepository and then
    // GetRideUseCase.
    factory { provideChatAttachments(get(), get()) }
    factory { provideChatStickers(get(), get()) }
    factory { provideChatRepository(get()) }
    factory { provideChatRemoteSource(get()) }
    factory { provideChatLocalSource(get()) }
    factory { provideChatSender(get(), get()) }
    factory { provideChatReceiver(get()) }
    // Takes no dependencies; the provider's declared return type makes Koin register it under
    // ChatRoomSeenScheduler, not under the concrete class.
    factory { provideChatStarter() }
    factory { provideChatCache(get()) }
    factory { provideChatStore(get()) }
    // The room id is passed in as the first definition parameter
    factory { (chatRoomId: ChatRoomId) ->
        provideChatViewModel(
            chatRoomId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Resolves GetUnreadMessages, GetRideUseCase, GetPreviewMessages and the dispatcher provider,
    // so callers get a new preview view model each time.
    factory { provideChatListViewModel(get(), get(), get(), get()) }
    // As a single, the GetUnreadMessages instance it receives from its factory is created once and
    // kept for the lifetime of this service.
    single { provideChatSession(get(), get(), get(), get(), get()) }
    // androidContext() throws if the Koin application was started without an Android context.
    // RideIntentFactory is resolved from outside this module.
    single { provideChatContext(androidContext(), get()) }
    single { provideChatPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }
}

/**
 * Retrofit builds the proxy from the annotations on ChatApi.
 */
private fun provideApi(retrofit: Retrofit): ChatApi {
    return retrofit.create(ChatApi::class.java)
}

/**
 * Wraps the raw Retrofit interface so callers depend on SupportChatApi only.
 */
private fun provideChatUseCase(api: ChatApi): SupportChatApi {
    return RemoteChatMessageApi(api)
}

private fun provideChatHistory(repository: ChatRepository): GetChatMessages {
    return GetChatMessages(repository)
}

private fun provideChatUpdates(repository: ChatRepository): GetChatConfig {
    return GetChatConfig(repository)
}

private fun provideChatConfigUpdate(repository: ChatRepository): UpdateChatConfig {
    return UpdateChatConfig(repository)
}

private fun provideChatTyping(repository: ChatRepository): MarkMessagesAsSeen {
    return MarkMessagesAsSeen(repository)
}

private fun provideChatReadState(repository: ChatRepository): PostChatMessage {
    return PostChatMessage(repository)
}

private fun provideChatAttachments(
    repository: ChatRepository,
    lastRideUseCase: GetRideUseCase
): PostChatMessageInLastRide {
    return PostChatMessageInLastRide(repository, lastRideUseCase)
}

private fun provideChatStickers(
    repository: ChatRepository,
    lastRideUseCase: GetRideUseCase
): MarkChatRoomSeenUseCase {
    return MarkChatRoomSeenUseCase(repository, lastRideUseCase)
}

private fun provideChatRepository(repository: ChatRepository): GetUnreadMessages {
    return GetUnreadMessages(repository)
}

private fun provideChatRemoteSource(repository: ChatRepository): GetPreviewMessages {
    return GetPreviewMessages(repository)
}

private fun provideChatLocalSource(repository: ChatRepository): GetSuggestedReplies {
    return GetSuggestedReplies(repository)
}

private fun provideChatSender(
    repository: ChatRepository,
    receiveUseCase: SendMessageAck
): ProcessIncomingMessages {
    return ProcessIncomingMessages(repository, receiveUseCase)
}

private fun provideChatReceiver(repository: ChatRepository): SendMessageAck {
    return SendMessageAck(repository)
}

/**
 * Upcasts the concrete scheduler so that only the interface is visible to consumers.
 */
private fun provideChatStarter(): ChatRoomSeenScheduler {
    return MarkRoomAsSeenScheduler()
}

private fun provideChatCache(repository: ChatRepository): MarkRoomAsSeen {
    return MarkRoomAsSeen(repository)
}

private fun provideChatStore(repository: ChatRepository): ClearChatMessages {
    return ClearChatMessages(repository)
}

/**
 * The parameter order must match the order of get() calls in the parameterised factory, because
 * each argument is resolved by its declared type.
 */
private fun provideChatViewModel(
    chatRoomId: ChatRoomId,
    chatHistoryUseCase: GetChatMessages,
    chatConfigUseCase: GetChatConfig,
    messageSeenUseCase: MarkMessagesAsSeen,
    postMessageUseCase: PostChatMessage,
    suggestedRepliesUseCase: GetSuggestedReplies,
    unreadMessagesUseCase: GetUnreadMessages,
    previewMessagesUseCase: GetPreviewMessages,
    clearMessagesUseCase: ClearChatMessages,
    markRoomSeenUseCase: MarkRoomAsSeen,
    chatRoomSeenScheduler: ChatRoomSeenScheduler,
    dispatcher: CoroutineDispatcherProvider
): RideChatViewModel {
    // Named arguments map each use case to its constructor slot; the room id is unwrapped from
    // ChatRoomId to its id value.
    return RideChatViewModel(
        roomId = chatRoomId.id,
        getChatMessages = chatHistoryUseCase,
        getChatMessagingConfig = chatConfigUseCase,
        markChatMessageAsSeen = messageSeenUseCase,
        postChatMessage = postMessageUseCase,
        getRideChatSuggestedReplies = suggestedRepliesUseCase,
        unreadMessages = unreadMessagesUseCase,
        previewMessages = previewMessagesUseCase,
        clearRecentChatMessages = clearMessagesUseCase,
        markRoomAsSeen = markRoomSeenUseCase,
        markRoomAsSeenWorker = chatRoomSeenScheduler,
        coroutineDispatcherProvider = dispatcher,
    )
}

private fun provideChatListViewModel(
    unreadMessagesUseCase: GetUnreadMessages,
    lastRideUseCase: GetRideUseCase,
    previewMessagesUseCase: GetPreviewMessages,
    dispatcher: CoroutineDispatcherProvider
): PassengerChatPreviewViewModel {
    return PassengerChatPreviewViewModel(
        unreadMessagesUseCase = unreadMessagesUseCase,
        lastRideUseCase = lastRideUseCase,
        previewMessagesUseCase = previewMessagesUseCase,
        dispatcher = dispatcher,
    )
}

private fun provideChatSession(
    unreadMessagesUseCase: GetUnreadMessages,
    lastRideUseCase: GetRideUseCase,
    chatNotifier: ChatNotifier,
    appStateRepository: AppStateRepository,
    dispatcher: CoroutineDispatcherProvider
): ChatNotificationMicroService {
    return ChatNotificationMicroService(
        getUnreadMessages = unreadMessagesUseCase,
        getRideUseCase = lastRideUseCase,
        chatNotificationManager = chatNotifier,
        backgroundStatusDataStore = appStateRepository,
        coroutineDispatcherProvider = dispatcher
    )
}

/**
 * ChatNotifier is given the application context from Koin, not an activity context, so the
 * singleton holds no screen lifetime.
 */
private fun provideChatContext(context: Context, rideIntentFactory: RideIntentFactory): ChatNotifier {
    return ChatNotifier(
        context = context,
        chatNotificationIntentBuilder = rideIntentFactory,
    )
}

private fun provideChatPresenter(
    socketMessaging: SocketMessaging,
    processIncomingMessagesUseCase: ProcessIncomingMessages,
    markRoomSeenUseCase: MarkChatRoomSeenUseCase,
    chatNotifier: ChatNotifier,
    postMessageUseCase: PostChatMessageInLastRide,
    clearMessagesUseCase: ClearChatMessages,
    gson: Gson,
    dispatcher: CoroutineDispatcherProvider
): ChatOnSocketService {
    return ChatOnSocketService(
        socketMessaging = socketMessaging,
        newChatMessagesReceived = processIncomingMessagesUseCase,
        markAsRead = markRoomSeenUseCase,
        chatNotificationManager = chatNotifier,
        postChatMessage = postMessageUseCase,
        clearRecentChatMessages = clearMessagesUseCase,
        gson = gson,
        coroutineDispatcherProvider = dispatcher,
    )
}

/**
 * Reads the "type" field to pick ANNOUNCEMENT or CHAT; the false flag asks the factory not to keep
 * that field in the subtype's JSON. The factory only takes effect once registered on a
 * GsonBuilder.
 */
val chatMessageAdapter: RuntimeTypeAdapterFactory<ChatMessageDto> = RuntimeTypeAdapterFactory.of(
    ChatMessageDto::class.java,
    "type",
    false
)
    .registerSubtype(
        ChatMessageDto.Announcement::class.java,
        "ANNOUNCEMENT"
    )
    .registerSubtype(
        ChatMessageDto.Chat::class.java,
        "CHAT"
    )


/**
 * Created without an explicit field name, so the factory's default discriminator field selects
 * TEXT, IMAGE or STICKER for message bodies.
 */
val chatMessageBodyAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.BodyDto> = RuntimeTypeAdapterFactory.of(
    ChatMessageDto.BodyDto::class.java
)
    .registerSubtype(
        ChatMessageDto.BodyDto.Text::class.java,
        "TEXT"
    )
    .registerSubtype(
        ChatMessageDto.BodyDto.Image::class.java,
        "IMAGE"
    )
    .registerSubtype(
        ChatMessageDto.BodyDto.Sticker::class.java,
        "STICKER"
    )

/**
 * Chooses the originator subtype, SELF, USER or SYSTEM, in the same way as the body factory above
 * it.
 */
val chatMessageOriginatorAdapter: RuntimeTypeAdapterFactory<ChatMessageDto.Originator> = RuntimeTypeAdapterFactory.of(
    ChatMessageDto.Originator::class.java
)
    .registerSubtype(
        ChatMessageDto.Originator.Self::class.java,
        "SELF"
    )
    .registerSubtype(
        ChatMessageDto.Originator.User::class.java,
        "USER"
    )
    .registerSubtype(
        ChatMessageDto.Originator.System::class.java,
        "SYSTEM"
    )
