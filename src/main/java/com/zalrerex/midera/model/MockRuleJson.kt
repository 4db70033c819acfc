/*
 * Holds one mock rule with Gson field names, passing its title, matchers, responses and defaults
 * up to MockRuleDefinition and adding a group label.
 */
package com.zalrerex.midera.model

import com.google.gson.annotations.SerializedName
import app.connection.state.MockRuleDefinition

/**
 * Only group is kept here and not passed to MockRuleDefinition; defaultResponsePosition and
 * defaultTimeOutMillis are nullable and are passed on as they are, null included.
 */
data class MockRuleJson(
        @SerializedName("title") override val title: String,

        @SerializedName("matchers")
        override val matchers: List<MideraRequestMatcher>,

        @SerializedName("responses")
        override val responses: List<MideraResponse>,

        @SerializedName("defaultResponsePosition")
        override val defaultResponsePosition: Int?,

        @SerializedName("defaultTimeOutMillis")
        override val defaultTimeOutMillis: Long?,

        @SerializedName("group")
        val group: String = "Default group"
) : MockRuleDefinition(title, matchers, responses, defaultResponsePosition, defaultTimeOutMillis)
