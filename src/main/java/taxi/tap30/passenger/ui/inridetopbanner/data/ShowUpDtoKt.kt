/*
 * Turns a JSON object holding a type string and a payload object into the matching ShowUpDto
 * subclass.
 */
package taxi.tap30.passenger.ui.inridetopbanner.data

import com.google.gson.Gson
import org.json.JSONObject as JsonObjectWrapper
import org.json.JSONException as JsonWrapperException

/**
 * Throws JSONException when payload is not an object or type is absent, but an unrecognised type
 * returns null instead. For example, type SHOW_UP_DELAY makes Gson read payload as DelayDto.
 */
@Throws(JsonWrapperException::class)
fun getProperType(gson: Gson, jsonObject: JsonObjectWrapper): ShowUpDto? {
    // The payload is turned back into text because Gson parses strings here, not org.json objects.
    return jsonObject.getJSONObject("payload").toString().let { payloadJsonString ->
        when (jsonObject.getString("type")) {
            ShowUpDto.Delay -> gson.fromJson(payloadJsonString, ShowUpDto.DelayDto::class.java)
            ShowUpDto.ArrivalWarning -> gson.fromJson(
                payloadJsonString,
                ShowUpDto.ArrivalWarningDto::class.java
            )
            ShowUpDto.LongTerm -> gson.fromJson(
                payloadJsonString,
                ShowUpDto.LongTermShowUpDto::class.java
            )
            ShowUpDto.ShortTerm -> gson.fromJson(
                payloadJsonString,
                ShowUpDto.ShortTermShowUpDto::class.java
            )
            else -> null
        }
    }
}
