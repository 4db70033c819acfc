/*
 * Converts the exchange response into the domain TokenExchange, copying its six fields.
 */
package app.superapp.auth

import app.superapp.topnav.TokenExchange
import taxi.tap30.passenger.feature.superapp.webview.data.TokenExchangeResponse

/**
 * Arguments are positional, so their order must match the TokenExchange constructor.
 */
fun TokenExchangeResponse.toDomain(): TokenExchange = TokenExchange(
    access_token, expires_in, refresh_token, id_token, scope, session_state
)
