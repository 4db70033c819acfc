/*
 * Exposes the public analytics calls as static functions that Java can call through @JvmStatic.
 * Every call except setUserIdListener wraps its arguments in a task object, hands it to
 * cpuExecutor and returns what cpuExecutor returns. The custom-id calls also call Metrix directly.
 * The overloads without a defaulted parameter exist because Java callers do not see Kotlin default
 * arguments. The nested User object groups the per-user profile and channel setters.
 */
package ir.dorravo.analytics

import ir.dorravo.Metrix
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.internal.cpuExecutor

object MetrixAnalytics {
    /**
     * run with this is the same as cpuExecutor(NewEventTask(slug, attributes)). A null attributes
     * map goes into the task unchanged.
     */
    @JvmStatic
    fun newEvent(slug: String, attributes: Map<String, Any>? = null) =
        NewEventTask(slug, attributes).run { cpuExecutor(this) }

    /**
     * This overload is for Java callers. From Kotlin, newEvent(slug) also resolves here and
     * forwards null.
     */
    @JvmStatic
    fun newEvent(slug: String) = newEvent(slug, null)

    @JvmStatic
    fun newEventByName(name: String, attributes: Map<String, Any>? = null) =
        NewEventByNameTask(name, attributes).run { cpuExecutor(this) }

    @JvmStatic
    fun newEventByName(name: String) = newEventByName(name, null)

    /**
     * The currency defaults to IRR both here and in the two-argument overload. For example,
     * newRevenue("s", 1500.0) sends 1500.0 as IRR.
     */
    @JvmStatic
    fun newRevenue(
        slug: String, revenue: Double, currency: RevenueCurrency = RevenueCurrency.IRR
    ) = NewRevenueTask(slug, revenue, currency).run { cpuExecutor(this) }

    @JvmStatic
    fun newRevenue(slug: String, revenue: Double) = newRevenue(slug, revenue, RevenueCurrency.IRR)

    @JvmStatic
    fun newRevenueByName(
        name: String, revenue: Double, currency: RevenueCurrency = RevenueCurrency.IRR
    ) = NewRevenueByNameTask(name, revenue, currency).run { cpuExecutor(this) }

    @JvmStatic
    fun newRevenueByName(name: String, revenue: Double) =
        newRevenueByName(name, revenue, RevenueCurrency.IRR)

    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) =
        cpuExecutor(SessionIdListenerTask(listener))

    @JvmStatic
    fun setSessionNumberListener(listener: SessionNumberListener) =
        cpuExecutor(SessionNumberListenerTask(listener))

    /**
     * No task is built here. The listener is adapted to a function reference and handed straight
     * to Metrix.
     */
    @JvmStatic
    fun setUserIdListener(listener: UserIdListener) {
        Metrix.setUserIdListener(listener::onUserIdReceived)
    }

    object User {
        @JvmStatic
        fun setFcmToken(fcmToken: String) = cpuExecutor(SetFcmTokenTask(fcmToken))

        @JvmStatic
        fun setCustomAttribute(key: String, value: Any) =
            cpuExecutor(SetCustomAttributeTask(key, value))

        @JvmStatic
        fun channelDisabled(channel: MessageChannel) = cpuExecutor(ChannelDisabledTask(channel))

        @JvmStatic
        fun channelEnabled(channel: MessageChannel) = cpuExecutor(ChannelEnabledTask(channel))

        /**
         * Metrix.setUserCustomId is called before the task is handed to cpuExecutor.
         */
        @JvmStatic
        fun setUserCustomId(customId: String) {
            Metrix.setUserCustomId(customId)
            cpuExecutor(UserCustomIdTask(customId))
        }

        /**
         * This reuses UserCustomIdTask with an empty string rather than a separate delete task,
         * after calling Metrix.deleteUserCustomId.
         */
        @JvmStatic
        fun deleteUserCustomId() {
            Metrix.deleteUserCustomId()
            cpuExecutor(UserCustomIdTask(""))
        }

        @JvmStatic
        fun setEmail(email: String) = cpuExecutor(SetEmailTask(email))

        @JvmStatic
        fun setPhoneNumber(phoneNumber: String) = cpuExecutor(SetPhoneNumberTask(phoneNumber))

        @JvmStatic
        fun setHashedPhoneNumber(hashedPhoneNumber: String) =
            cpuExecutor(SetHashedPhoneNumberTask(hashedPhoneNumber))

        @JvmStatic
        fun setHashedEmail(hashedEmail: String) = cpuExecutor(SetHashedEmailTask(hashedEmail))

        /**
         * The parameter is nullable, but a null birthday throws NullPointerException at birthday!!
         * before any task is built.
         */
        @JvmStatic
        fun setBirthday(birthday: Long?) = cpuExecutor(SetBirthdayTask(birthday!!))

        @JvmStatic
        fun setFirstName(firstName: String) = cpuExecutor(SetFirstNameTask(firstName))

        @JvmStatic
        fun setLastName(lastName: String) = cpuExecutor(SetLastNameTask(lastName))

        @JvmStatic
        fun setGender(gender: UserGender) = cpuExecutor(SetGenderTask(gender))

        @JvmStatic
        fun setCountry(country: String) = cpuExecutor(SetCountryTask(country))

        @JvmStatic
        fun setRegion(region: String) = cpuExecutor(SetRegionTask(region))

        @JvmStatic
        fun setCity(city: String) = cpuExecutor(SetCityTask(city))

        @JvmStatic
        fun setLocality(locality: String) = cpuExecutor(SetLocalityTask(locality))
    }
}
