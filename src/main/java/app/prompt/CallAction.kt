/*
 * Describes an HTTP request that a button or close setting can carry: a URL, a method and an
 * optional string map.
 */
package app.prompt

data class CallAction(
    val url: String,
    val method: HttpMethod,
    val content : Map<String, String>? = null
 ) {
    companion object{
        val fixture : CallAction = CallAction(
            url = "https://p1.service.example/api/v3/userSettings",
            method = HttpMethod.GET,
            content = null
        )
    }
 }
