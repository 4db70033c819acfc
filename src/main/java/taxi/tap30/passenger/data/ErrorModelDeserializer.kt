/*
 * Deserializes error JSON into one of two ErrorModel subtypes, chosen by which keys the object
 * holds.
 */
package taxi.tap30.passenger.data

import com.google.gson.JsonDeserializer

/**
 * Objects with a "message" key become V3Error; all others become NormalError.
 */
val errorModelDeserializer: JsonDeserializer<ErrorModel> =
        JsonDeserializer { jsonElement, type, jsonDeserializationContext -> jsonElement.asJsonObject.let { jsonObject -> if (jsonObject.has("message")) jsonDeserializationContext.deserialize(jsonObject, ErrorModel.V3Error::class.java) else jsonDeserializationContext.deserialize(jsonObject, ErrorModel.NormalError::class.java) } }
