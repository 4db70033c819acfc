/*
 * Registers the inbox feature's Koin bindings. A Retrofit-built InboxApi feeds a single
 * RemoteInboxRepository. That repository and the shared read-state store back the two use cases,
 * and the use cases back the list and details view models. One MessageReadStore instance is
 * created for the MessageReader singleton, and the MessageIdStore binding resolves to that same
 * instance, so both interfaces share read state. The details view model needs its message id
 * passed as a parameter when it is requested.
 */
package inbox.di

import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import inbox.api.InboxApi
import inbox.InboxRepository
import inbox.RemoteInboxRepository
import inbox.usecase.GetInboxMessageDetailsUseCase
import inbox.usecase.GetInboxMessagesUseCase
import inbox.viewmodel.InboxDetailsViewModel
import inbox.viewmodel.InboxViewModel
import app.messages.MessageReadStore
import app.messages.MessageReader
import messaging.readstate.MessageIdStore
import notifications.NotificationsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

fun inboxModule(): Module = module {
    single<InboxRepository> { createInboxRepository(this, it) }
    // This is a factory, so each resolution calls Retrofit.create again; the repository singleton
    // resolves it only once.
    factory<InboxApi> { createInboxApi(this, it) }
    single<MessageIdStore> { provideInboxDataSource(this, it) }
    single<MessageReader> { createInboxStore(this, it) }

    factory<GetInboxMessageDetailsUseCase> { createInboxUseCase(this, it) }
    factory<GetInboxMessagesUseCase> { createInboxFilter(this, it) }
    viewModel<InboxViewModel> { createInboxViewModel(this, it) }
    viewModel<InboxDetailsViewModel> { createInboxDetailViewModel(this, it) }
}

private fun createInboxRepository(scope: Scope, params: ParametersHolder): InboxRepository = RemoteInboxRepository(
    inboxApi = scope.get<InboxApi>()
)

private fun createInboxApi(scope: Scope, params: ParametersHolder): InboxApi {
    // This needs a Retrofit instance registered in Koin, and this module does not provide one.
    return scope.get<Retrofit>().create(InboxApi::class.java)
}

// The id store is served by the shared read-state store singleton.
private fun provideInboxDataSource(scope: Scope, params: ParametersHolder): MessageIdStore {
    // The MessageReader is returned where a MessageIdStore is declared, so MessageReader must be a
    // subtype of MessageIdStore for this to compile.
    return scope.get<MessageReader>()
}

private fun createInboxStore(scope: Scope, params: ParametersHolder): MessageReader {
    // Only the single binding on MessageReader calls this, so the app sees one instance.
    return MessageReadStore()
}

private fun createInboxUseCase(scope: Scope, params: ParametersHolder): GetInboxMessageDetailsUseCase {
    // NotificationsRepository, like ErrorMessageParser and CoroutineDispatcherProvider below, is
    // not declared in this module and must be bound elsewhere.
    return GetInboxMessageDetailsUseCase(
        inboxRepository = scope.get<InboxRepository>(),
        readStore = scope.get<MessageReader>(),
        notificationRepository = scope.get<NotificationsRepository>()
    )
}

private fun createInboxFilter(scope: Scope, params: ParametersHolder): GetInboxMessagesUseCase {
    return GetInboxMessagesUseCase(
        inboxRepository = scope.get<InboxRepository>(),
        readStore = scope.get<MessageReader>()
    )
}

private fun createInboxViewModel(scope: Scope, params: ParametersHolder): InboxViewModel {
    return InboxViewModel(
        getInboxMessagesUseCase = scope.get<GetInboxMessagesUseCase>(),
        errorMessageParser = scope.get<ErrorMessageParser>(),
        dispatchers = scope.get<CoroutineDispatcherProvider>()
    )
}

private fun createInboxDetailViewModel(scope: Scope, params: ParametersHolder): InboxDetailsViewModel {
    // This takes the message id from the first parameter passed with the view model request, so
    // callers must supply it.
    val (messageId: String) = params
    return InboxDetailsViewModel(
        messageId = messageId,
        getInboxMessageDetails = scope.get<GetInboxMessageDetailsUseCase>(),
        errorParser = scope.get<ErrorMessageParser>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
    )
}
