package ir.dorravo

import android.util.Log
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.messaging.RevenueCurrency
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener

/**
 * Every public call hops onto cpuExecutor and returns at once. If the component is missing, the
 * request is dropped after an optional log line and never throws to the caller.
 */
object MetrixApi {

    /**
     * Returns the Metrix component, logging [failMessage] when it is not available.
     */
    private fun getMetrixOrFail(failMessage: String?): MetrixComponent? =
        MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: run {
                // Logging is skipped in developer mode or when no message is given. The exception
                // is only attached to the log for its stack trace and is never thrown.
                if (!MetrixInternals.developerMode && !failMessage.isNullOrEmpty()) {
                    Log.e(
                        "Metrix",
                        failMessage,
                        MetrixException(
                            "Unable to obtain the Metrix component. This probably means Metrix initialization has failed."
                        )
                    )
                }
                // Callers reach this null through their ?. chains, so the whole request becomes a
                // no-op.
                null
            }

    fun addUserAttributes(userAttrs: Map<String, String>) {
        // Runs later on the executor, so a failure here cannot reach the caller.
        cpuExecutor {
            getMetrixOrFail("Unable to add user attributes")
                ?.eventCourier()
                ?.setGlobalUserAttributes(userAttrs)
        }
    }

    /**
     * Track a custom event.
     * Attach optional custom attributes to the event before sending.
     * The method is not `suspend`!
     */
    fun newEvent(slug: String, customAttributes: Map<String, String>?) {
        cpuExecutor {
            getMetrixOrFail("Unable to send new event")?.eventCourier()
                ?.newCustomEvent(slug, customAttributes)
        }
    }

    /**
     * Set callback interface for deeplink response.
     * call this method after **Metrix** initialization done. otherwise it wouldn't get call back.
     */
    fun setOnDeeplinkResponseListener(listener: OnDeeplinkResponseListener?) {
        // Listeners set before the component exists are discarded, not queued, which is why it
        // must be called after initialization.
        cpuExecutor {
            getMetrixOrFail("Setting attribution change listener failed")
                ?.deeplinkLauncher()
                ?.setDeepLinkResponseListener(listener)
        }
    }

    /**
     * Set callback interface for attribution change.
     * call this method after **Metrix** initialization done. otherwise it wouldn't get call back.
     */
    fun setOnAttributionChangedListener(listener: OnAttributionChangeListener?) {
        cpuExecutor {
            getMetrixOrFail("Setting attribution change listener failed")
                ?.attributionManager()
                ?.setAttributionListenerCallback(listener)
        }
    }

    /**
     * Send new revenue event. Attach newEvent slug.
     * The method is not `suspend`!
     */
    fun newRevenue(
        slug: String,
        revenue: Double,
        currency: RevenueCurrency,
        orderId: String?
    ) {
        cpuExecutor {
            getMetrixOrFail("Unable to send new revenue")?.eventCourier()
                ?.newRevenue(slug, revenue, currency, orderId)
        }
    }

    /**
     * Set tracker token as the default tracker token.
     * @param trackerToken default tracker token.
     * The method is not `suspend`!
     */
    fun setDefaultTracker(trackerToken: String) {
        // The assignment happens on the executor, so a read right after this call may still see
        // the previous token.
        cpuExecutor {
            getMetrixOrFail("Unable to set default tracker")?.userConfiguration()
                ?.also { it.trackerToken = trackerToken }
        }
    }

    /**
     * Set app secret pair [secretId], [info1], [info2], [info3], [info4]
     * The method is not `suspend`!
     */
    fun setAppSecret(
        secretId: Int,
        info1: Long,
        info2: Long,
        info3: Long,
        info4: Long
    ) {
        // Both setAppSecret overloads forward to the same authenticationHelper and differ only in
        // how the signature is given.
        cpuExecutor {
            getMetrixOrFail("Setting app secret failed")
                ?.authenticationHelper()
                ?.setSDKSignature(
                    secretId,
                    info1,
                    info2,
                    info3,
                    info4
                )
        }
    }

    /**
     * Set store to the application store, website, etc.
     * @param store string to set application store/platform
     * The method is not `suspend`!
     */
    fun setStore(store: String) {
        // Applied asynchronously like setDefaultTracker, so it may not be visible right after this
        // call.
        cpuExecutor {
            getMetrixOrFail("Unable to set store")?.userConfiguration()
                ?.also { it.storeName = store }
        }
    }

    /**
     * Set push token for push notification.
     * The method is not `suspend`!
     */
    fun setPushToken(pushToken: String?) {
        // A null token is forwarded unchanged to the courier.
        cpuExecutor {
            getMetrixOrFail("Unable to set push token")?.eventCourier()
                ?.pushTokenReceived(pushToken)
        }
    }

    /**
     * Set listener for sessionId
     * The method is not `suspend`!
     */
    fun setSessionIdListener(listener: SessionIdListener) {
        cpuExecutor {
            getMetrixOrFail("Unable to set session id listener")?.sessionIdProvider()
                ?.setSessionIdListener(listener)
        }
    }

    /**
     * Set listener for sessionNumber
     * The method is not `suspend`!
     */
    fun setSessionNumberListener(listener: SessionNumberListener) {
        cpuExecutor {
            getMetrixOrFail("Unable to set session number listener")?.sessionIdProvider()
                ?.setSessionNumberListener(listener)
        }
    }

    /**
     * Set callback interface for UserId receiving callback.
     * call this method after **Metrix** initialization done.
     */
    fun setUserIdListener(listener: UserIdListener?) {
        cpuExecutor {
            getMetrixOrFail("Setting userId listener failed")?.userIdHolder()
                ?.setUserIdListener(listener)
        }
    }

    /**
     * Set app secret [signature] as [String]
     * The method is not `suspend`!
     */
    fun setAppSecret(
        signature: String
    ) {
        cpuExecutor {
            getMetrixOrFail("Setting app secret failed")
                ?.authenticationHelper()
                ?.setSDKSignature(
                    signature
                )
        }
    }
}
