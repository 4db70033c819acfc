/*
 * Defines a closed set of HTTP verbs. Each object carries the uppercase wire spelling in name,
 * while toString returns a capitalised form, so printed values differ from the name field.
 */
package http.client

sealed class HttpMethod(
    val name: String
) {
    /**
     * For example, name is "GET" but printing the object gives "Get".
     */
    data object GetMethod : HttpMethod(name = "GET") {
        override fun toString(): String = "Get"
    }

    data object PutMethod : HttpMethod(name = "PUT") {
        override fun toString(): String = "Put"
    }

    data object PostMethod : HttpMethod(name = "POST") {
        override fun toString(): String = "Post"
    }

    data object PatchMethod : HttpMethod(name = "PATCH") {
        override fun toString(): String = "Patch"
    }

    data object HeadMethod : HttpMethod(name = "HEAD") {
        override fun toString(): String = "Head"
    }

    data object OptionsMethod : HttpMethod(name = "OPTIONS") {
        override fun toString(): String = "Options"
    }

    data object DeleteMethod : HttpMethod(name = "DELETE") {
        override fun toString(): String = "Delete"
    }
}
