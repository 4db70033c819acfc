package app.connection.state

/** No rule matched the request: it goes to the real server. */
internal object DisconnectedState : MatchResult2()
