/*
 * Maps each verb of the app's sealed HttpMethod to Ktor's matching HttpMethod. The when has no
 * else branch, so any new subtype must be added here.
 */
package http.client

import io.ktor.http.HttpMethod as b0_2

fun HttpMethod.toHttpMethod(): b0_2 = when (this) {
    HttpMethod.DeleteMethod -> b0_2.Delete
    HttpMethod.GetMethod -> b0_2.Get
    HttpMethod.HeadMethod -> b0_2.Head
    HttpMethod.OptionsMethod -> b0_2.Options
    HttpMethod.PatchMethod -> b0_2.Patch
    HttpMethod.PostMethod -> b0_2.Post
    HttpMethod.PutMethod -> b0_2.Put
}
