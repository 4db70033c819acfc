/*
 * Builds a real CrashReporter from real device, storage and network helpers over the Robolectric
 * application. It calls the reporter's private createException by reflection on an exception
 * created in the test. The first stack frame of the single resulting exception model is serialized
 * with Moshi. Regexes then pull the filename and lineno fields from that JSON and compare them
 * with this file's name and the exception's own first line number.
 */
package ir.dorravo.internal.sentry

import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.sentry.model.ExceptionModel
import ir.dorravo.internal.sentry.model.FrameModel
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.sentry.device.DeviceEnvironmentChecker
import ir.dorravo.utils.common.CommonDeviceInfoHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A crash report names each frame's source file and gives its line apart. */
@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {

    @Test
    fun aFrameCarriesItsFileAndLine() {
        val context = RuntimeEnvironment.getApplication()
        val moshi = MetrixMoshi()
        val courier = NetworkCourier(moshi)
        val device = CommonDeviceInfoHelper(context)
        val reporter = CrashReporter(context, courier, ApplicationInfoHelper(context), device, AdvertisingInfoProvider(context),
            DeviceEnvironmentChecker(context, device), ServerConfig(MetrixGlobalLifecycle(), courier, MetrixStorage(context, moshi)))
        val error = IllegalStateException("boom")
        // createException is private, so it is reached by reflection with access turned on.
        val createException = CrashReporter::class.java.getDeclaredMethod("createException", Throwable::class.java).apply { isAccessible = true }

        @Suppress("UNCHECKED_CAST")
        val frame = (createException.invoke(reporter, error) as List<ExceptionModel>).single().stacktrace!!.frames.first()

        val json = moshi.adapter(FrameModel::class.java).toJson(frame)
        // The expected line is read from the throwable's own stack trace, so editing this file
        // does not break the test. A field missing from the JSON gives null, and the lists then
        // differ.
        assertEquals(listOf("\"filename\":\"CrashReporterTest.kt\"", "\"lineno\":${error.stackTrace[0].lineNumber}"),
            listOf("\"filename\":\"[^\"]*\"", "\"lineno\":\\d+").map { Regex(it).find(json)?.value })
    }
}
