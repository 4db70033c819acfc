package app.passenger.session

import account3.EventLogger
import android.content.Context
import app.auth.network.LogOutHandler
import auth.status.UserDataStore
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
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


    private fun Request.readRequestBody(): String {
        try {
            val copy: Request = newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: Exception) {
            e.printStackTrace()
            return "failed to parse request body for logging"
        }
    }

    @Throws(IOException::class)
    override fun logOut(response: Response, request: Request) {
        val responseBody = response.body?.string() ?: "empty response"
        val message =
            "User logged Out. because of this Request ur: " + response.request.url + ", request body is:" + request.readRequestBody() + " , also the response code is: " + response.code + ", also the response body is: " + responseBody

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
