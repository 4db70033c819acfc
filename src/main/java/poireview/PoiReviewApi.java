/*
 * Request/response counterpart of PoiReviewRepository, taking and returning lanbevik.v1
 * messages instead of plain arguments and result models.
 */
package poireview;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import lanbevik.v1.CreatePoiReviewRequest;
import lanbevik.v1.CreatePoiReviewResponse;
import lanbevik.v1.GetMyPoiReviewRequest;
import lanbevik.v1.GetMyPoiReviewResponse;
import lanbevik.v1.GetPoiRequest;
import lanbevik.v1.GetPoiResponse;
import lanbevik.v1.ListPoiReviewsRequest;
import lanbevik.v1.ListPoiReviewsResponse;

/**
 * Every method follows the suspend convention, with the response delivered through the
 * Continuation. The declared IOException lets Java callers see that I/O failures can surface from
 * these calls, so implementations or callers must handle it when mapping results.
 */
public interface PoiReviewApi {

    public Object getPoi(GetPoiRequest getPoiRequest, Continuation<? super GetPoiResponse> $completion) throws IOException;

    public Object listPoiReviews(ListPoiReviewsRequest listPoiReviewsRequest, Continuation<? super ListPoiReviewsResponse> $completion) throws IOException;

    public Object getMyPoiReview(GetMyPoiReviewRequest getMyPoiReviewRequest, Continuation<? super GetMyPoiReviewResponse> $completion) throws IOException;

    public Object createPoiReview(CreatePoiReviewRequest createPoiReviewRequest, Continuation<? super CreatePoiReviewResponse> $completion) throws IOException;
}
