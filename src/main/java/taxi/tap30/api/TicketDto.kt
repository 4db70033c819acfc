/*
 * Gson model of a ticket as received, with a StatusDto status and a list of CommentDto entries.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TicketDto(@SerializedName("id") val id: String,
                     @SerializedName("title") val title: String,
                     @SerializedName("status") val status: StatusDto,
                     @SerializedName("createdAt") val createdAt: Long,
                     @SerializedName("seen") val seen: Boolean,
                     @SerializedName("comments") val comments: List<CommentDto>,
                     @SerializedName("body") val body: String)
