package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

/** SIM details; values needing READ_PHONE_STATE are null without it, as are values the system refuses. */
@SuppressLint("MissingPermission", "HardwareIds")
class SimInfoHelper(private val context: Context) {
    private val telephonyManager get() = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    private val subscriptionManager get() = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?

    private fun <T> withPhoneState(f: () -> T?): T? =
        if (!PermissionChecker.hasPermission(context, PermissionChecker.READ_PHONE_STATE)) null
        else try { f() } catch (e: Exception) { null }

    /** The SIM's IMSI (TelephonyManager's subscriber id). */
    val imsi: String? get() = withPhoneState { telephonyManager?.subscriberId }

    /** The id of the default subscription. */
    val subscriberId: Int? get() = withPhoneState { SubscriptionManager.getDefaultSubscriptionId() }

    val activeSubscriptionInfoCountMax: Int? get() = withPhoneState { subscriptionManager?.activeSubscriptionInfoCountMax }

    val carrier: String? get() = try { telephonyManager?.networkOperatorName } catch (e: Exception) { null }
}
