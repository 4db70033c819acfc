/*
 * Numbered internal form of a mock rule that can be switched off and placed in a group. It reuses
 * the definition's matchers and responses, and decides whether it applies to an OkHttp request.
 */
package app.connection.state

import com.zalrerex.midera.model.MideraRequestMatcher
import com.zalrerex.midera.model.MideraResponse
import java.io.Serializable
import kotlin.jvm.Transient
import okhttp3.Request

data class MideraRuleInternal(
    val ruleId: Int,
    override val matchers: List<MideraRequestMatcher>,
    override val responses: List<MideraResponse>,
    override val title: String = "Please enter title for your rule!",
    override val defaultResponsePosition: Int? = null,
    override val defaultTimeOutMillis: Long? = null,
    @Transient val enabled: Boolean = true,
    val group: MockGroup = MockGroup("Default group"),
) : MockRuleDefinition(
    title = title,
    matchers = matchers,
    responses = responses,
    defaultResponsePosition = defaultResponsePosition,
    defaultTimeOutMillis = defaultTimeOutMillis,
), Serializable {
    /**
     * True only when enabled and at least one matcher accepts the request, so an empty matcher
     * list never matches.
     */
    internal fun match(request: Request): Boolean {
        return enabled && matchers.any { it.match(request) }
    }
}
