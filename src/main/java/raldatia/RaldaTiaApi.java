/*
 * Request/response counterpart of RaldaTiaRepository, taking and returning lanbevik.v1
 * messages instead of plain arguments and result models.
 */
package raldatia;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import lanbevik.v1.CreateRaldaTiaRequest;
import lanbevik.v1.CreateRaldaTiaResponse;
import lanbevik.v1.GetMyRaldaTiaRequest;
import lanbevik.v1.GetMyRaldaTiaResponse;
import lanbevik.v1.GetPoiRequest;
import lanbevik.v1.GetPoiResponse;
import lanbevik.v1.ListPoiReviewsRequest;
import lanbevik.v1.ListPoiReviewsResponse;

/**
 * Every method follows the suspend convention, with the response delivered through the
 * Continuation. The declared IOException lets Java callers see that I/O failures can surface from
 * these calls, so implementations or callers must handle it when mapping results.
 */
public interface RaldaTiaApi {

    public Object getPoi(GetPoiRequest getPoiRequest, Continuation<? super GetPoiResponse> $completion) throws IOException;

    public Object listPoiReviews(ListPoiReviewsRequest listPoiReviewsRequest, Continuation<? super ListPoiReviewsResponse> $completion) throws IOException;

    public Object getMyRaldaTia(GetMyRaldaTiaRequest getMyRaldaTiaRequest, Continuation<? super GetMyRaldaTiaResponse> $completion) throws IOException;

    public Object createRaldaTia(CreateRaldaTiaRequest createRaldaTiaRequest, Continuation<? super CreateRaldaTiaResponse> $completion) throws IOException;
}
