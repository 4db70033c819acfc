/*
 * Adds two Logger choices to Logger's companion. Each read builds a new instance, and DEFAULT
 * sends messages to SLF4J at info level.
 */
package app.http.logging

import io.ktor.client.HttpClient
import org.slf4j.LoggerFactory

val Logger.Companion.ANDROID: Logger
    get() = TimberLogger()

val Logger.Companion.DEFAULT: Logger
    get() = object : Logger {
        private val logger: org.slf4j.Logger = LoggerFactory.getLogger(HttpClient::class.java)
        override fun log(message: String) {
            logger.info(message)
        }
    }
