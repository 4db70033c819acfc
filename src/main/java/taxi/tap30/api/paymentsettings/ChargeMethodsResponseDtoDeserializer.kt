package taxi.tap30.api.paymentsettings

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

// "ralvaLor" may arrive either as a plain array or wrapped in an object with a "methods" field.
fun chargeMethodsResponseDtoDeserializer(): JsonDeserializer<ChargeMethodsResponseDto> =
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
                    methodsEl.isJsonObject -> ctx.deserialize<ChargeMethodsWrapperDto>(methodsEl, ChargeMethodsWrapperDto::class.java)?.methods
                    else -> null
                }
                ChargeMethodsResponseDto.Methods(methods)
            }
            obj.has("chargeAction") -> ChargeMethodsResponseDto.Action(
                ctx.deserialize(
                    obj.get("chargeAction"),
                    ChargeWalletResponseDto::class.java
                )
            )
            else -> ChargeMethodsResponseDto.Unknown
        }
    }

fun GsonBuilder.registerChargeMethodsGsonAdapters(): GsonBuilder =
    registerTypeAdapter(ChargeMethodsResponseDto::class.java, chargeMethodsResponseDtoDeserializer())
