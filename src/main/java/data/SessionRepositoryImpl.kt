package data

import app.auth6.AuthTokenStore
import session.SessionApi

/**
 * The [SessionRepository] over the session API and the stored auth token.
 */
class SessionRepositoryImpl(
    private val sessionApi: SessionApi,
    private val authTokenStore: AuthTokenStore,
) : SessionRepository
