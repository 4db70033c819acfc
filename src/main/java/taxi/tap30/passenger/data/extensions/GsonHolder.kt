/*
 * Holds one shared Gson instance that decodes ErrorModel through errorModelDeserializer, so error
 * bodies parse into its variants rather than by plain reflection.
 */
package taxi.tap30.passenger.data.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import taxi.tap30.passenger.data.ErrorModel
import taxi.tap30.passenger.data.errorModelDeserializer

internal class GsonHolder {

    companion object {
        val GSON: Gson = GsonBuilder()
            .registerTypeAdapter(
                ErrorModel::class.java,
                errorModelDeserializer
            )
            .create()
    }
}
