/*
 * Hosts a Compose direct-debit page whose screen name is picked from the State extra that
 * createIntent stores. The page gets two callbacks: one logs a tip event and opens the in-ride tip
 * dialog, the other logs a transactions event and shows the Promotions fragment. As
 * RideTipNavigator, the activity builds tip dialogs through tipDialogFactory and serves as their
 * host. Contract status is requested on every resume, and the tip screen is closed on destroy.
 */
package taxi.sollafen.passenger.feature.directdebit.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import ev0.DirectDebitRegistrationScreens
import fv.FragmentNavigator
import fv.TipDialogFactory
import fv0.PaymentEvents
import gv.AnalyticsLogger
import mp.KoinHolder
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import vy.PassengerTheme
import xe0.RideTipNavigator
import xl0.StatusBarStyler
import yr.ContractStatusUseCase
import java.io.Serializable

class DirectDebitRegistrationActivity : BaseActivity(), RideTipNavigator {

    // Dependencies are resolved lazily from the Koin root scope captured at construction.
    val fragmentNavigator: FragmentNavigator by KoinHolder.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { rootScope.get<FragmentNavigator>() }
    }
    private val tipDialogFactory: TipDialogFactory by KoinHolder.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { rootScope.get<TipDialogFactory>() }
    }
    val contractStatusUseCase: ContractStatusUseCase by KoinHolder.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { rootScope.get<ContractStatusUseCase>() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity must be started with an intent from createIntent; without the extra, this
        // cast throws.
        val state = intent.getSerializableExtra(DirectDebitState) as State
        // Exhaustive over the three State values, so a new State needs a branch here; for example,
        // DirectDebitNotRegistered gives "Registration".
        val screenName = when (state) {
            State.DirectDebitRegistered -> "Contract"
            State.DirectDebitNotRegistered -> "Registration"
            State.SollafenWallet -> DirectDebitDestinations.SollafenWallet.navigationName()
        }
        setTransparentStatusBar()
        setContent {
            PassengerTheme.PassengerThemeWithNewToast {
                // Arguments are positional: the tip callback taking a RideId, the transactions
                // callback, then the screen name chosen above.
                DirectDebitRegistrationScreens.DirectDebitRegistrationPage(
                    { rideId: RideId ->
                        AnalyticsLogger.log(PaymentEvents.creditTipButton)
                        // A null tip source goes through to createTipScreen and tipDialogFactory
                        // unchanged.
                        showInRideTipDialog(rideId, null)
                    },
                    {
                        AnalyticsLogger.log(PaymentEvents.creditTransactionsScreen)
                        // Uses this activity as the fragment host.
                        fragmentNavigator.showFragment(this, FragmentDestination.Promotions)
                    },
                    screenName
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeTipScreen()
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, not only the first, so contract status is requested again
        // whenever the activity returns to the foreground.
        contractStatusUseCase.execute()
    }

    override fun createTipScreen(
        rideId: RideId,
        tipSource: String?
    ): BaseBottomSheetDialogFragment {
        // Passes rideId and tipSource through as given, so the source may be null.
        return tipDialogFactory.getTipDialog(rideId, tipSource)
    }

    override fun getTipActivity(): FragmentActivity = this

    fun setTransparentStatusBar() {
        StatusBarStyler
            .zero(this)
            .darkStatusBarTint()
            .statusBarColor(android.R.color.transparent)
            .dawn()
    }

    companion object {
        /**
         * The key shared by createIntent when writing and onCreate when reading.
         */
        const val DirectDebitState = "state"
        fun createIntent(context: Context, state: State): Intent {
            val intent = Intent(context, DirectDebitRegistrationActivity::class.java)
            // State is Serializable, so the Serializable putExtra overload stores it.
            intent.putExtra(DirectDebitState, state)
            return intent
        }

        enum class State : Serializable {
            DirectDebitRegistered,
            DirectDebitNotRegistered,
            SollafenWallet
        }
    }
}
