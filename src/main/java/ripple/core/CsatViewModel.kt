/*
 * Payload for an answer to the survey named by surveyId.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * score is a nullable Double and comment may be null too.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.CsatViewModel")
data class CsatViewModel(
    val surveyId: String,
    val score: Double? = null,
    val comment: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
