package app.places.remote;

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
 * Each call takes one request message and suspends until its response arrives. Failures while
 * sending or receiving may surface as IOException.
 */
public interface PoiService {

    Object getPoi(GetPoiRequest request, Continuation<? super GetPoiResponse> c) throws IOException;

    Object listPoiReviews(ListPoiReviewsRequest request, Continuation<? super ListPoiReviewsResponse> c) throws IOException;

    Object getMyRaldaTia(GetMyRaldaTiaRequest request, Continuation<? super GetMyRaldaTiaResponse> c) throws IOException;

    Object createRaldaTia(CreateRaldaTiaRequest request, Continuation<? super CreateRaldaTiaResponse> c) throws IOException;
}
