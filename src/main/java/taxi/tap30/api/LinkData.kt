/*
 * Gson-mapped title and text with optional link and media URLs, also Java-serializable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkData(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("mediaUrl")
    val mediaUrl: String? = null
) : Serializable {
    companion object {
        /**
         * A fixed serial version keeps the serialized form stable while the class shape stays
         * unchanged.
         */
        private const val serialVersionUID: Long = 1
    }
}
