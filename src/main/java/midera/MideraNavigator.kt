package midera

import com.zalrerex.midera.model.MideraResponse

import app.connection.state.MatchedResults
import app.connection.state.MideraRuleInternal
import app.connection.state.MockGroup

/**
 * Navigation between the group, rule and response screens, and back out of them.
 */
interface MideraNavigator {
    fun navigateToRuleList(group: MockGroup)

    fun navigateToRuleEdit(rule: MideraRuleInternal)

    fun navigateToGroupList()

    /**
     * requestHash is a plain int identifying the request whose responses are offered.
     */
    fun navigateToResponseSelection(requestId: Int, matchedResults: MatchedResults, defaultResponses: List<MideraResponse>)

    fun navigateBackToList()

    fun navigateBack()
}
