/*
 * Holds the news list, which Gson reads from the newsItems JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

data class NewsResponseDto(
    @b_2("newsItems")
    val news: List<NewsDto>
)
