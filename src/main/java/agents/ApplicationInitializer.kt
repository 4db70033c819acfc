package agents

import android.content.Context
import app.analytics3.MetrixTracker
import app.analytics3.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import firebase.FirebaseAgent

/**
 * Builds the analytics agents that AnalyticsTracker.initialize installs.
 */
object ApplicationInitializer {

    /**
     * Firebase reads the app id from the context's resources, so packageName is not needed here.
     */
    fun initializeFirebaseAgent(context: Context, packageName: String): FirebaseAgent =
        FirebaseAgent(FirebaseAnalytics.getInstance(context))

    /**
     * The tracker keeps no session state; metrixDataStore is not read here.
     */
    fun initializeMetrixAgent(metrixDataStore: UserSession): MetrixTracker = MetrixTracker()
}
