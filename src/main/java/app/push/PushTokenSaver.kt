package app.push

import com.google.firebase.messaging.FirebaseMessaging
import storage.PersistentStorage

class PushTokenSaver(private val storage: PersistentStorage) {
    fun execute() {
        // Runs only when token retrieval succeeds; a failure is ignored and execute() has already
        // returned.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            // Binds a delegate with the new token as its default, then stores the new token.
            var registeredToken: String by PersistentStringProperty(
                storage = storage,
                key = "cloud_messaging_token",
                defaultValue = it
            )
            registeredToken = it
        }
    }
}
