package http.client

import ut.b0_2

/**
 * The when is exhaustive over the sealed class, so a new HttpMethod subclass will not compile
 * until it is mapped here.
 */
fun HttpMethod.toHttpMethod(): b0_2 = when (this) {
    HttpMethod.DeleteMethod -> b0_2.Companion.delete
    HttpMethod.GetMethod -> b0_2.Companion.get
    HttpMethod.HeadMethod -> b0_2.Companion.head
    HttpMethod.OptionsMethod -> b0_2.Companion.options
    HttpMethod.PatchMethod -> b0_2.Companion.patch
    HttpMethod.PostMethod -> b0_2.Companion.post
    HttpMethod.PutMethod -> b0_2.Companion.put
}
