/*
 * Wraps an HTTP method name in a data class, so two instances are equal when their names match.
 * The companion keeps one shared instance for each of seven standard methods. The public
 * accessors, defaultMethods and parse all hand out those shared instances, so parsing a standard
 * name returns the same object as its accessor.
 */
package http2

data class HttpMethod(val value: String) {

    companion object {

        /**
         * GET method.
         */
        val get: HttpMethod
            get() = GET

        /**
         * POST method.
         */
        val post: HttpMethod
            get() = POST

        /**
         * PUT method.
         */
        val put: HttpMethod
            get() = PUT

        /**
         * PATCH method.
         */
        val patch: HttpMethod
            get() = PATCH

        /**
         * DELETE method.
         */
        val delete: HttpMethod
            get() = DELETE

        /**
         * HEAD method.
         */
        val head: HttpMethod
            get() = HEAD

        /**
         * OPTIONS method.
         */
        val options: HttpMethod
            get() = OPTIONS

        /**
         * The list of standard HTTP methods.
         */
        val defaultMethods: List<HttpMethod>
            get() = DEFAULT_METHODS

        /**
         * Parse an HTTP method name.
         */
        fun parse(method: String): HttpMethod = when (method) {
            // Matching is exact and case-sensitive, so "get" falls through to the else branch and
            // yields HttpMethod("get"), which is not equal to get.
            get.value -> get
            post.value -> post
            put.value -> put
            patch.value -> patch
            delete.value -> delete
            head.value -> head
            options.value -> options
            else -> HttpMethod(method)
        }

        /**
         * The public getters above read these constants at call time, after the companion has
         * finished initializing.
         */
        private val GET = HttpMethod("GET")
        private val POST = HttpMethod("POST")
        private val PUT = HttpMethod("PUT")
        private val PATCH = HttpMethod("PATCH")
        private val DELETE = HttpMethod("DELETE")
        private val HEAD = HttpMethod("HEAD")
        private val OPTIONS = HttpMethod("OPTIONS")

        /**
         * Initializers run top to bottom, so this list must stay below the seven constants or it
         * would capture unset entries.
         */
        private val DEFAULT_METHODS = listOf(GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS)
    }

}
