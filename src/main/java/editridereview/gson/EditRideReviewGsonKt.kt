package editridereview.gson

import app.editridereview.editRequestDtoDeserializer
import com.google.gson.GsonBuilder
import ir.sollafen.editridereview.api.dto.EditRequestDto

/**
 * Registers the EditRequestDto deserializer and returns this builder, so calls can chain.
 */
fun GsonBuilder.registerEditRideReviewGsonAdapters(): GsonBuilder = this
    .registerTypeAdapter(
        EditRequestDto::class.java,
        editRequestDtoDeserializer(),
    )
