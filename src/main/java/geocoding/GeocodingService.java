/*
 * Offers the same reverse and search operations as suspend functions on DTO types, mapping
 * ReverseRequestDto to ReverseResponseDto and SearchRequestDto to SearchResultDto2.
 */
package geocoding;

import reverse.ReverseResponseDto;
import reverse.ReverseRequestDto;

import app.search.dto.SearchRequestDto;
import app.search.dto.SearchResultDto2;

import kotlin.coroutines.Continuation;

public interface GeocodingService {
    Object reverse(ReverseRequestDto reverseRequestDto, Continuation<? super ReverseResponseDto> continuation);

    Object search(SearchRequestDto searchRequestDto, Continuation<? super SearchResultDto2> continuation);
}
