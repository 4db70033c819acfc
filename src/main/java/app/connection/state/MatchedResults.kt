/*
 * Match result that carries the list of rules a request matched.
 */
package app.connection.state

import java.io.Serializable

data class MatchedResults(val matchedRules: List<MideraRuleInternal>) : MatchResult2(),
    Serializable
