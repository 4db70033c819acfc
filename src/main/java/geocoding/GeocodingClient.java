/*
 * Performs reverse geocoding and search as Kotlin suspend calls on request and response message
 * types; each call takes a Continuation, returns Object and declares IOException.
 */
package geocoding;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import galrizo.v1.ReverseRequest;
import galrizo.v1.ReverseResponse;

import mivivan.v1.SearchRequest;
import mivivan.v1.SearchResponse;

public interface GeocodingClient {
    Object reverse(ReverseRequest reverseRequest, Continuation<? super ReverseResponse> continuation) throws IOException;

    Object search(SearchRequest searchRequest, Continuation<? super SearchResponse> continuation) throws IOException;
}
