/*
 * Base description of a mock: a title, request matchers, responses, and an optional default
 * response position and timeout. The companion's invoke lets callers write
 * MockRuleDefinition(method, url, responses...) to build one from a single method and URL pattern.
 */
package app.connection.state

import com.zalrerex.midera.model.MockMethod
import com.zalrerex.midera.model.MideraRequestMatcher
import com.zalrerex.midera.model.MideraResponse
import java.io.Serializable
import kotlin.jvm.Transient

open class MockRuleDefinition(
    @Transient open val title: String = "Please enter title for your rule!",
    @Transient open val matchers: List<MideraRequestMatcher>,
    @Transient open val responses: List<MideraResponse>,
    @Transient open val defaultResponsePosition: Int? = null,
    @Transient open val defaultTimeOutMillis: Long? = null,
) : Serializable {
    companion object {
        /**
         * The title defaults to the string forms of the method and URL pattern joined by a colon,
         * and the responses keep their argument order.
         */
        operator fun invoke(
            method: MockMethod,
            url: Regex,
            vararg responses: MideraResponse,
            defaultTimeOutMillis: Long? = null,
            defaultResponsePosition: Int? = null,
            title: String = "$method: $url",
        ) = MockRuleDefinition(
            title = title,
            matchers = listOf(MideraRequestMatcher(url, method)),
            responses = responses.toList(),
            defaultResponsePosition = defaultResponsePosition,
            defaultTimeOutMillis = defaultTimeOutMillis,
        )
    }
}
