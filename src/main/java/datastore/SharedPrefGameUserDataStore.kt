/*
 * Stores the game's best score in a private SharedPreferences file and gives composables a store
 * that is remembered per Context.
 */
package datastore

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.prefs.UserPrefDataStore

class SharedPrefGameUserDataStore(private val prefs: SharedPreferences) : UserPrefDataStore {
    /**
     * Reads 0 until a score has been saved; the setter uses apply(), so the disk write can finish
     * after it returns.
     */
    override var bestScore: Int
        get() = prefs.getInt("best_score", 0)
        set(value) = prefs.edit().putInt("best_score", value).apply()
}

@Composable
fun rememberSharedPrefGameUserDataStore(): UserPrefDataStore {
    val context = LocalContext.current
    return remember(context) {
        SharedPrefGameUserDataStore(context.getSharedPreferences("game_user_data", Context.MODE_PRIVATE))
    }
}
