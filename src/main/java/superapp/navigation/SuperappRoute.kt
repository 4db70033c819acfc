/*
 * Builds the route strings for the superapp navigation graph from a sealed hierarchy of singleton
 * route objects. Each group keeps a companion prefix built on its parent's prefix, and its invoke
 * joins that prefix to the object's relativePath. Routes with brace placeholders are registered in
 * that raw form, and helper methods replace the placeholders with real values when navigating.
 */
package superapp.navigation

import app.analytics6.EventSource

sealed interface SuperappRoute {
    /**
     * This segment follows the group prefix and may contain brace placeholders for arguments.
     */
    val relativePath: String

    /**
     * Declared as an operator so that calling a route object, such as Route(), returns its full
     * path.
     */
    operator fun invoke(): String

    companion object {
        const val generalRoute = "superapp"
    }

    sealed class SupportNavRoute(
        override val relativePath: String
    ) : SuperappRoute {
        /**
         * Here generalRoute resolves to the nearer companion, so SupportRoute yields
         * "superapp/support-nav/support".
         */
        override operator fun invoke(): String =
            "$generalRoute/$relativePath"

        companion object {
            const val generalRoute = "${SuperappRoute.generalRoute}/support-nav"
        }

        object SupportRoute : SupportNavRoute("support")
    }


    sealed class WithBottomNavigationRoute(
        override val relativePath: String
    ) : SuperappRoute {
        override operator fun invoke(): String =
            "$generalRoute/$relativePath"

        companion object {
            const val generalRoute = "${SuperappRoute.generalRoute}/with-bottom-navigation"
        }

        object OrdersRoute : WithBottomNavigationRoute("orders")
        object SearchRoute : WithBottomNavigationRoute("search")
        object ServicesRoute : WithBottomNavigationRoute("services")
        object ProfileRoute : WithBottomNavigationRoute("profile")
        object AllServicesRoute : WithBottomNavigationRoute("all-services")
        object InstallingUpdateRoute : WithBottomNavigationRoute("installing-update")
        object OptionalUpdateRoute : WithBottomNavigationRoute("optional-update")
        object ExtendedBottomSheetRoute : WithBottomNavigationRoute("extendedBottomSheet")
        object DiscountBottomSheetRoute : WithBottomNavigationRoute("discountBottomSheet")

        object DeliverToSuggestionRoute : WithBottomNavigationRoute("deliver-to-suggestion/{source}") {
            /**
             * This must equal the placeholder name in relativePath and the argument name used at
             * registration.
             */
            const val SOURCE_ARGUMENT = "source"

            /**
             * Replaces the placeholder with the source's eventValue, so a value of "abc" gives
             * "superapp/with-bottom-navigation/deliver-to-suggestion/abc".
             */
            fun getDestination(source: EventSource): String =
                invoke().replace("""{source}""", source.eventValue)
        }

        object WarningRoute : WithBottomNavigationRoute("warning")
        object AutoUpdateRoute : WithBottomNavigationRoute("auto-update")
        object OneProfileRoute : WithBottomNavigationRoute("one-profile")

        /**
         * This group nests one level deeper: its companion prefix extends the parent's prefix, and
         * invoke is overridden so that the nearer prefix is used.
         */
        sealed class DiscountCenterNavRoute(
            override val relativePath: String
        ) : WithBottomNavigationRoute(relativePath) {
            /**
             * DiscountCenterRoute therefore yields
             * "superapp/with-bottom-navigation/discount-center-nav/discount-center".
             */
            override operator fun invoke(): String =
                "$generalRoute/$relativePath"

            companion object {
                const val generalRoute = "${WithBottomNavigationRoute.generalRoute}/discount-center-nav"
            }

            object DiscountCenterRoute : DiscountCenterNavRoute("discount-center")
            object DiscountErrorRoute : DiscountCenterNavRoute("discount-error")
            object ProgressiveDiscountRoute : DiscountCenterNavRoute("progressive-discount")
            object ReturnRideDialogRoute : DiscountCenterNavRoute("return-ride-dialog")
            object QuestInfoDialogRoute : DiscountCenterNavRoute("quest-info-dialog")
            object QuestWinRoute : DiscountCenterNavRoute("quest-win")
            object MoreItemsRoute : DiscountCenterNavRoute("more-items")
        }
    }

    sealed class ProfileNavRoute(
        override val relativePath: String
    ) : SuperappRoute {
        override operator fun invoke(): String =
            "$generalRoute/$relativePath"

        companion object {
            const val generalRoute = "${SuperappRoute.generalRoute}/profile-nav"
        }

        object ProfileDetailRoute : ProfileNavRoute("profile-detail")
        object ImageCropperRoute : ProfileNavRoute("image-cropper")
        /**
         * Holds a path argument inputType and a query argument initialValue, both filled by
         * getData.
         */
        object EditProfileRoute : ProfileNavRoute("""edit-profile/{inputType}/?initialValue={initialValue}""") {
            /**
             * Replaces the two placeholders in turn, so type "email" with initialValue "x" gives
             * "superapp/profile-nav/edit-profile/email/?initialValue=x".
             */
            fun getData(
                type: String,
                initialValue: String
            ): String = invoke()
                .replace("""{inputType}""", type)
                .replace("""{initialValue}""", initialValue)
        }

        object EditEmailRoute : ProfileNavRoute("edit-email")
        object LogoutConfirmationRoute : ProfileNavRoute("logout-confirmation")
    }
}
