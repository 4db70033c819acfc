package taxi.tap30.api;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SuggestionFeedbackAPI {

    /**
     * There is no response DTO: the suspend call completes with Unit.
     */
    @POST(value = "v2.1/smartLocation/feedback")
    Object sendSuggestionFeedback(
            @Body() SuggestionFeedback suggestionFeedback,
            Continuation<? super Unit> $completion
    );
}
