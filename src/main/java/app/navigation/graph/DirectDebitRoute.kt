/*
 * Defines the direct debit navigation destinations as a closed set of singleton objects, each
 * holding its own route segment. navigationName turns that segment into a full path by adding the
 * "directdebit/" prefix. Registration steps override it to insert "registration/". For example,
 * Credit yields "directdebit/Credit" and IntroductionRoute yields
 * "directdebit/registration/introduction".
 */
package app.navigation.graph

import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.StabilityInferred

sealed class DirectDebitRoute(open val route: String) {

    open fun navigationName() = "directdebit/$route"

    @StabilityInferred(parameters = 1)
    data object DirectDebitMenu : DirectDebitRoute("DirectDebitMenu")

    @StabilityInferred(parameters = 1)
    data object Credit : DirectDebitRoute("Credit")

    @StabilityInferred(parameters = 1)
    data object CreditHistory : DirectDebitRoute("CreditHistory")

    @StabilityInferred(parameters = 1)
    data object ProfitHistory : DirectDebitRoute("ProfitHistory")

    @StabilityInferred(parameters = 1)
    data object WithdrawRequest : DirectDebitRoute("WithdrawRequest")

    @StabilityInferred(parameters = 1)
    data object WithdrawConfirm : DirectDebitRoute("WithdrawConfirm")

    @StabilityInferred(parameters = 1)
    data object Authorization : DirectDebitRoute("Authorization")

    @StabilityInferred(parameters = 1)
    data object Deposit : DirectDebitRoute("Deposit")

    @StabilityInferred(parameters = 1)
    data object SuccessModal : DirectDebitRoute("SuccessModal")

    @StabilityInferred(parameters = 1)
    data object ErrorModal : DirectDebitRoute("ErrorModal") {
        /**
         * Only the string form changes here. route stays "ErrorModal", so the navigation path is
         * "directdebit/ErrorModal" while toString returns "FailedModal".
         */
        override fun toString() = "FailedModal"
    }

    @StabilityInferred(parameters = 1)
    sealed class RegistrationRoute(open val registrationStep: String) :
        DirectDebitRoute(registrationStep) {
        companion object{
            const val routeName = "Registration"
        }

        @Stable
        object IntroductionRoute : RegistrationRoute("introduction")

        /**
         * The lowercase "registration" segment is written out here and does not come from
         * routeName.
         */
        override fun navigationName() = "directdebit/registration/$registrationStep"
    }

}
