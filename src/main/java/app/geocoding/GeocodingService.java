/*
 * Suspend-style geocoding contract: both methods take a query and a Continuation and return
 * Object, which is either the result or a suspension marker.
 */
package app.geocoding;

import reversegeocoding.ReverseQuery;
import reversegeocoding.ReverseResult;

import geosearch.SearchQuery;
import geosearch.SearchResult;

import kotlin.coroutines.Continuation;

/**
 * Geocoding operations: reverse geocoding of a query and search.
 */
public interface GeocodingService {
    Object reverse(ReverseQuery reverseQuery, Continuation<? super ReverseResult> continuation);
    Object search(SearchQuery searchQuery, Continuation<? super SearchResult> continuation);
}
