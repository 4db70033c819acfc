package interactor

import app.account.logout.SendFCMToken
import kotlinx.coroutines.runBlocking

/** Sends the cloud messaging token when it needs an update; blocks, as it runs on a worker thread. */
class SendFCMTokenAction(private val sendFCMToken: SendFCMToken) {
    fun execute() {
        runBlocking { sendFCMToken.coroutine(Unit) }
    }
}
