package session

/**
 * The session endpoints; the container creates it from Retrofit.
 */
interface SessionApi
