package inbox

/**
 * The inbox source under the name the module and [RemoteInboxRepository] use; the same as [InboxApi].
 */
typealias InboxRepository = InboxApi
