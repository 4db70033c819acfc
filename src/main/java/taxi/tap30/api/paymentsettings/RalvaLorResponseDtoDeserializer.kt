package taxi.tap30.api.paymentsettings

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

// "ralvaLor" may arrive either as a plain array or wrapped in an object with a "methods" field.
fun ralvaLorResponseDtoDeserializer(): JsonDeserializer<RalvaLorResponseDto> =
    JsonDeserializer { root, _, ctx ->
        val obj = root.asJsonObject
        when {
            // "ralvaLor" is checked first, so a payload carrying both keys becomes Methods
            // and its "chargeAction" is ignored.
            obj.has("ralvaLor") -> {
                val methodsEl = obj.get("ralvaLor")
                // A null or primitive value here still yields Methods with a null list, not
                // Unknown.
                val methods = when {
                    methodsEl.isJsonArray -> ctx.deserialize<Array<ChargeMethodDto>>(methodsEl, Array<ChargeMethodDto>::class.java)?.toList()
                    methodsEl.isJsonObject -> ctx.deserialize<RalvaLorWrapperDto>(methodsEl, RalvaLorWrapperDto::class.java)?.methods
                    else -> null
                }
                RalvaLorResponseDto.Methods(methods)
            }
            obj.has("chargeAction") -> RalvaLorResponseDto.Action(
                ctx.deserialize(
                    obj.get("chargeAction"),
                    ChargeWalletResponseDto::class.java
                )
            )
            else -> RalvaLorResponseDto.Unknown
        }
    }

fun GsonBuilder.registerRalvaLorGsonAdapters(): GsonBuilder =
    registerTypeAdapter(RalvaLorResponseDto::class.java, ralvaLorResponseDtoDeserializer())
