/*
 * Starts the bank result activity for a route, handing it the full URL as extra_token.
 */
package app.navigation.credit

import android.content.Context
import android.content.Intent
import app.navigation.routes4.RouteNavigator
import taxi.sollafen.passenger.feature.credit.bankresult.BankResultActivity

class BankResultNavigator(private val context: Context) : RouteNavigator {
    override fun navigate(fullUrl: String) {
        val intent = Intent(context, BankResultActivity::class.java).apply {
            // Needed when the context is not an activity, which Android otherwise rejects.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("extra_token", fullUrl)
        }
        context.startActivity(intent)
    }
}
