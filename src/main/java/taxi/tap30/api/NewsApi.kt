/*
 * Declares a suspending Retrofit GET call that returns news wrapped in ApiResponse.
 */
package taxi.tap30.api

import retrofit2.http.GET as f_2

interface NewsApi {

    @f_2("v2/news")
    suspend fun getNews(): ApiResponse<NewsResponseDto>
}
