/*
 * Wraps each analytics call as a task object that stores its arguments and runs later. invoke
 * looks up the registered AnalyticsComponent and hands it to execute, which each subclass
 * implements as one forwarding call. Event and revenue tasks come in a slug form and a name form.
 * The user attribute tasks differ only in the fixed profile key they write.
 */
package ir.dorravo.analytics

import android.util.Log
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.internal.MetrixInternals

/**
 * One call of MetrixAnalytics, run later on the SDK's cpu executor. When the analytics component
 * is not registered (the SDK is not initialized or failed to) the call is dropped with a log line.
 */
internal abstract class AnalyticsTask : () -> Unit {
    override fun invoke() {
        // The lookup happens when the task runs, not when it is built, so what matters is whether
        // the component is registered by then.
        val component = MetrixInternals.getComponent(AnalyticsComponent::class.java)
        if (component == null) {
            if (!MetrixInternals.developerMode) {
                Log.w("Metrix", "Analytics is not initialized; ${javaClass.simpleName} dropped")
            }
            // Returns without calling execute, and the task does not queue itself again.
            return
        }
        execute(component)
    }

    /**
     * Called only with a non-null component, so implementations need no null check.
     */
    abstract fun execute(component: AnalyticsComponent)
}

/**
 * Sends by slug with a null custom name; the name form below does the reverse.
 */
internal class NewEventTask(private val slug: String, private val attributes: Map<String, Any>?) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.sendCustomEvent(slug, null, attributes)
}

internal class NewEventByNameTask(private val name: String, private val attributes: Map<String, Any>?) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.sendCustomEvent(null, name, attributes)
}

/**
 * Revenue uses the same split: this form passes the slug and a null name.
 */
internal class NewRevenueTask(
    private val slug: String,
    private val revenue: Double,
    private val currency: RevenueCurrency,
) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.sendRevenue(slug, null, revenue, currency)
}

internal class NewRevenueByNameTask(
    private val name: String,
    private val revenue: Double,
    private val currency: RevenueCurrency,
) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.sendRevenue(null, name, revenue, currency)
}

/**
 * The task holds the listener until it runs, then hands it to the component.
 */
internal class SessionIdListenerTask(private val listener: SessionIdListener) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.setSessionIdListener(listener)
}

internal class SessionNumberListenerTask(private val listener: SessionNumberListener) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.setSessionNumberListener(listener)
}

/**
 * Both channel tasks call setChannelEnabled and differ only in the fixed flag.
 */
internal class ChannelEnabledTask(private val channel: MessageChannel) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.setChannelEnabled(channel, true)
}

internal class ChannelDisabledTask(private val channel: MessageChannel) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.setChannelEnabled(channel, false)
}

internal class UserCustomIdTask(private val customId: String) : AnalyticsTask() {
    override fun execute(component: AnalyticsComponent) = component.setUserCustomId(customId)
}

/** Sets one user attribute under its profile key. */
internal open class UserAttributeTask(private val key: String, private val value: Any?) : AnalyticsTask() {
    /**
     * Every subclass below passes a non-null value, so none of them removes an attribute.
     */
    override fun execute(component: AnalyticsComponent) = component.setUserAttribute(key, value)
}

/**
 * The caller supplies both key and value, and the key is not checked against the fixed keys below.
 */
internal class SetCustomAttributeTask(key: String, value: Any) : UserAttributeTask(key, value)
internal class SetFcmTokenTask(fcmToken: String) : UserAttributeTask("fcmToken", fcmToken)
internal class SetEmailTask(email: String) : UserAttributeTask("email", email)
internal class SetHashedEmailTask(hashedEmail: String) : UserAttributeTask("hashedEmail", hashedEmail)
internal class SetPhoneNumberTask(phoneNumber: String) : UserAttributeTask("phoneNumber", phoneNumber)
internal class SetHashedPhoneNumberTask(hashedPhoneNumber: String) : UserAttributeTask("hashedPhoneNumber", hashedPhoneNumber)
/**
 * The birthday is passed as a Long, while the other fixed-key tasks pass strings.
 */
internal class SetBirthdayTask(birthday: Long) : UserAttributeTask("birthday", birthday)
internal class SetFirstNameTask(firstName: String) : UserAttributeTask("firstName", firstName)
internal class SetLastNameTask(lastName: String) : UserAttributeTask("lastName", lastName)
/**
 * Sends the enum constant's name in lower case rather than the enum value itself.
 */
internal class SetGenderTask(gender: UserGender) : UserAttributeTask("gender", gender.name.lowercase())
internal class SetCountryTask(country: String) : UserAttributeTask("country", country)
internal class SetRegionTask(region: String) : UserAttributeTask("region", region)
internal class SetCityTask(city: String) : UserAttributeTask("city", city)
internal class SetLocalityTask(locality: String) : UserAttributeTask("locality", locality)
