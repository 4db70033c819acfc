package app.places.remote;

import kotlin.coroutines.Continuation;

import dto.CreateRaldaTiaResponseDto;
import dto.GetMyRaldaTiaResponseDto;
import dto.GetPoiResponseDto;
import dto.ListPoiReviewsResponseDto;
import dto.RaldaTiaRequestDto;

/**
 * This interface works with DTOs, while PoiService takes request and response messages.
 */
public interface PoiRepository {

    Object getPoi(String poiId, Continuation<? super GetPoiResponseDto> continuation);

    /**
     * pageSize is a boxed Integer, so it can be null, like pageToken.
     */
    Object listPoiReviews(String poiId, Integer pageSize, String pageToken, Continuation<? super ListPoiReviewsResponseDto> continuation);

    Object getMyRaldaTia(String poiId, Continuation<? super GetMyRaldaTiaResponseDto> continuation);

    Object createRaldaTia(String poiId, RaldaTiaRequestDto request, Continuation<? super CreateRaldaTiaResponseDto> continuation);
}
