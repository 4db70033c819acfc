/*
 * Builds a crash report from a throwable plus app, OS, device, memory and advertising details,
 * then posts it through the network courier. reportError is the entry point: it calls
 * createCrashModel, which assembles the nested context and tag models and passes the exception
 * chain to createException, then hands the result to the courier with the configured endpoint.
 * Report building catches any Exception and falls back to a default model, so a failure while
 * gathering data still leads to a send. Version fields are fixed literals rather than values read
 * at runtime.
 */
package ir.dorravo.internal.sentry

import android.content.Context
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.sentry.model.AppModel
import ir.dorravo.internal.sentry.model.ContextModel
import ir.dorravo.internal.sentry.model.DeviceModel
import ir.dorravo.internal.sentry.model.ExceptionModel
import ir.dorravo.internal.sentry.model.FrameModel
import ir.dorravo.internal.sentry.model.ModulesModel
import ir.dorravo.internal.sentry.model.OSModel
import ir.dorravo.internal.sentry.model.SdkModel
import ir.dorravo.internal.sentry.model.SentryCrashModel
import ir.dorravo.internal.sentry.model.StackTraceModel
import ir.dorravo.internal.sentry.model.TagsModel
import ir.dorravo.internal.sentry.model.UserModel
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.utils.common.CommonDeviceInfoHelper as DeviceInfoHelper
import ir.dorravo.sentry.device.DeviceEnvironmentChecker
import ir.dorravo.utils.common.justCall
import java.util.Locale

/**
 * Holds only injected collaborators and no mutable state of its own, so each reportError call
 * gathers all app and device data again from them.
 */
internal class CrashReporter(
    private val context: Context,
    private val networkCourier: NetworkCourier,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val deviceInfoHelper: DeviceInfoHelper,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val reportDataProvider: DeviceEnvironmentChecker,
    private val config: ServerConfig
) {


    private fun createCrashModel(
        throwable: Throwable,
        message: String? = null
    ): SentryCrashModel {
        // The try covers every collaborator call below. An Exception from any of them throws away
        // everything gathered and returns SentryCrashModel() built with its defaults. Errors are
        // not caught and propagate to the caller.
        return try {
            // Message priority is the explicit argument, then the throwable's message, then its
            // cause's message, then an empty string. For example, IllegalStateException(null,
            // IOException("disk")) gives "disk". An explicit empty string is kept, because only
            // null triggers the fallback.
            val messageStr = message ?: throwable.message ?: (throwable.cause?.message ?: "")
            // The same SDK version literal appears in the top-level field, the modules model and
            // the sdk model, so changing the version means editing all three. getMemoryInfo is
            // called separately for each of the three memory fields.
            SentryCrashModel(
                messageStr,
                "1.6.0",
                ModulesModel(
                    metrix_version = "1.6.0"
                ),
                ContextModel(
                    sdk = SdkModel("1.6.0", 100600099),
                    app = AppModel(
                        app_name = context.applicationContext.applicationInfo.name,
                        app_version = applicationInfoHelper.getApplicationVersion(),
                        app_build = applicationInfoHelper.getApplicationVersionCode(),
                        app_identifier = context.applicationContext.packageName,
                        target_app_sdk_version = applicationInfoHelper.getApplicationTargetSDKVersion(),
                        min_app_sdk_version = applicationInfoHelper.getApplicationMinSDKVersion()
                    ),
                    os = OSModel(
                        os_name = "Android",
                        os_version = deviceInfoHelper.OSVersion,
                        os_build = deviceInfoHelper.OSVersionCode,
                        is_rooted = deviceInfoHelper.isRooted()
                    ),
                    device = DeviceModel(
                        device_model = deviceInfoHelper.deviceModel,
                        device_model_id = deviceInfoHelper.deviceModel?.uppercase(Locale.ENGLISH),
                        device_cpu = deviceInfoHelper.cpuAbiFromSupportedAbis,
                        device_manufacturer = deviceInfoHelper.deviceManufacturer,
                        device_orientation = deviceInfoHelper.screenOrientation,
                        device_brand = deviceInfoHelper.deviceBrand,
                        device_total_memory = reportDataProvider.getMemoryInfo()?.totalMemory,
                        device_free_memory = reportDataProvider.getMemoryInfo()?.freeMemory,
                        device_low_on_memory = reportDataProvider.getMemoryInfo()?.lowMemory,
                        is_emulator = reportDataProvider.isEmulator(),
                        screen_density = deviceInfoHelper.screenDensity,
                        screen_resolution = deviceInfoHelper.screenSize.let { "${it.x}*${it.y}" }
                    ),
                    user = UserModel(
                        device_advertising_id = advertisingInfoProvider.getAdvertisingInfo()?.advertisingId
                    )
                ),
                TagsModel(
                    device_brand = deviceInfoHelper.deviceBrand,
                    app_identifier = context.applicationContext.packageName,
                    target_app_sdk_version = applicationInfoHelper.getApplicationTargetSDKVersion(),
                    min_app_sdk_version = applicationInfoHelper.getApplicationMinSDKVersion(),
                    environment = environment().toString(),
                    level = "error",
                    os_version = deviceInfoHelper.OSVersion,
                    is_rooted = deviceInfoHelper.isRooted()
                ),
                exception = createException(throwable)
            )
        } catch (e: Exception) {
            // This fallback carries no message and no exception list, yet reportError still sends
            // it.
            SentryCrashModel()
        }
    }

    /**
     * Flattens the cause chain, outermost first, into one ExceptionModel per throwable, with each
     * throwable's frames kept in stack order.
     */
    private fun createException(throwable: Throwable): List<ExceptionModel> {
        val throwableList = mutableListOf<Throwable>()
        var tempThrowable: Throwable? = throwable
        // The parameter is non-null and the loop only advances to a non-null cause, so these !!
        // checks cannot fail, and the list always holds at least one entry.
        throwableList.add(tempThrowable!!)
        // The size check caps the list at five: the throwable plus up to four causes. A chain of
        // seven yields the first five, and a cause chain that loops back on itself still stops
        // after five entries.
        while (tempThrowable!!.cause != null && throwableList.size < 5) {
            tempThrowable = tempThrowable.cause
            throwableList.add(tempThrowable!!)
        }

        // canonicalName is null for anonymous and local classes, so type can be null for those
        // throwables.
        return throwableList.map {
            ExceptionModel(
                type = it.javaClass.canonicalName,
                value = it.message,
                stacktrace = StackTraceModel(
                    it.stackTrace.map { stackTraceElement ->
                        FrameModel(
                            package_name = stackTraceElement.className,
                            module = stackTraceElement.className,
                            in_app = stackTraceElement.isNativeMethod,
                            function = stackTraceElement.methodName,
                            filename = stackTraceElement.fileName,
                            lineno = stackTraceElement.lineNumber
                        )
                    }
                )
            )
        }
    }

    /**
     * Always returns STABLE, which the enum's toString turns into the tag value "stable".
     */
    private fun environment(): Environment {
        return Environment.STABLE
    }

    /**
     * Tries to send the given throwable to the crash report server.
     * If there is any error during report creation, an empty report is sent instead.
     * @param e Throwable of error to be reported to the server
     * @param message String message to be added to the report before sending to server
     */
    fun reportError(e: Throwable, message: String? = null) {
        val sentryCrashModel = createCrashModel(e, message)
        // The call object returned by reportCrash is passed to justCall with the label "Sentry".
        // Whatever happens on a network failure is decided there, not here.
        networkCourier.reportCrash(config.config.sentryDSN, sentryCrashModel).justCall(arrayOf("Sentry"))
    }

    /**
     * Only toString is overridden; it returns the lowercased constant name used for the
     * environment tag.
     */
    enum class Environment {
        DEVELOPMENT, ALPHA, BETA, STABLE;

        override fun toString(): String {
            return name.lowercase(Locale.getDefault())
        }
    }

    companion object
}
