/*
 * Handles a forced logout. logOut builds a message from the response's request URL and status code
 * and logs it as an auth_user_logged_out event. It then marks the user Disconnected in
 * UserDataStore.
 */
package app.passenger.session

import account3.EventLogger
import android.content.Context
import app.auth.network.LogOutHandler
import auth.status.UserDataStore
import okhttp3.Request
import okhttp3.Response
import taxi.tap30.core.usecase.UserStatus
import java.io.IOException

class LogoutInterceptor(
    private val userDataStore: UserDataStore,
    private val context: Context,
    private val logEvent: EventLogger
) : LogOutHandler {
    companion object {
        const val notificationId = 1234567
    }


    @Throws(IOException::class)
    override fun logOut(response: Response, request: Request) {
        val message =
            "User logged Out. because of this Request ur: " + response.request.url + " , also the response code is: " + response.code

        // Any throwable from logging or the status update is caught and printed here, so it does
        // not reach the caller. If logging throws, the status update is skipped.
        try {
            logEvent.log(
                "auth_user_logged_out",
                mapOf("message" to message)

            )
            userDataStore.updateUserStatus(UserStatus.Disconnected)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

}
