package authgson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSerializer
import taxi.tap30.passenger.feature.auth.SsoBaseRequestDto

/**
 * The auth responses are read by Gson's default adapters. Retrofit writes a body by its declared type, so an
 * SSO request (declared SsoBaseRequestDto) is written by its own class, or only selected_step_key would be sent.
 * Returns the builder, so the registration chain stays as written.
 */
fun GsonBuilder.registerAuthGsonAdapters(): GsonBuilder = registerTypeHierarchyAdapter(
    SsoBaseRequestDto::class.java,
    JsonSerializer<SsoBaseRequestDto> { src, _, _ -> Gson().toJsonTree(src) },
)
