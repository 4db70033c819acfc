package authgson

import com.google.gson.GsonBuilder

/**
 * The auth responses are read by Gson's default adapters; no custom (de)serializer is registered.
 * Returns the builder, so the registration chain stays as written.
 */
fun GsonBuilder.registerAuthGsonAdapters(): GsonBuilder = this
