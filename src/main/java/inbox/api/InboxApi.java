/*
 * Declares two Retrofit suspend GETs for inbox messages. Both return an ApiResponse.
 */
package inbox.api;

import coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.inbox.GetInboxMessageDetailsDto;
import taxi.tap30.passenger.feature.inbox.GetInboxMessagesDto;

public interface InboxApi {
    @GET("v2.2/message/inbox")
    Object getInboxMessages(Continuation<? super ApiResponse<GetInboxMessagesDto>> continuation);

    /**
     * This overload has the same name as the list call. Its messageId fills the {messageId} path
     * segment, and it returns a details DTO for that one message.
     */
    @GET("v2.2/message/{messageId}")
    Object getInboxMessages(
        @Path("messageId") String messageId,
        Continuation<? super ApiResponse<GetInboxMessageDetailsDto>> continuation
    );
}
