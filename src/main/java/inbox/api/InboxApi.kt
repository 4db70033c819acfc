package inbox.api

import retrofit2.http.GET
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.inbox.GetInboxMessageDetailsDto
import taxi.tap30.passenger.feature.inbox.GetInboxMessagesDto

/**
 * Kotlin form of InboxApi.java: two Retrofit suspend GETs for inbox messages.
 */
interface InboxApi {
    @GET("v2.2/message/inbox")
    suspend fun getInboxMessages(): ApiResponse<GetInboxMessagesDto>

    /**
     * This overload has the same name as the list call. Its messageId fills the {messageId} path
     * segment, and it returns a details DTO for that one message.
     */
    @GET("v2.2/message/{messageId}")
    suspend fun getInboxMessages(
        @Path("messageId") messageId: String
    ): ApiResponse<GetInboxMessageDetailsDto>
}
