package com.zalrerex.midera.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A header of a mocked response.
 */
data class MockHeader(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
) : Serializable
