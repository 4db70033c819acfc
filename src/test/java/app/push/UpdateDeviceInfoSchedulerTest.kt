package app.push

import androidx.work.WorkInfo
import app.splash.DeviceInfoUpdater
import androidx.work.WorkManager
import androidx.work.WorkQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.feature.splash.usecase.UpdateDeviceInfoWorker

/** Work the app schedules runs through the WorkManager the Application configures; a failed call ends it as failed, not retried. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class UpdateDeviceInfoSchedulerTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun scheduledWorkRunsAndFailsWithoutTheServer() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName // a phone's part: the app runs in its package's process
        GlobalContext.get().get<DeviceInfoUpdater>() // what the worker calls is bound, so a failure is the call's own
        UpdateDeviceInfoScheduler(app).execute()

        val query = WorkQuery.fromTags(listOf(UpdateDeviceInfoWorker::class.java.name))
        var tries = 0
        while (!WorkManager.getInstance(app).getWorkInfos(query).get().single().state.isFinished && tries++ < 100) {
            Thread.sleep(100); ShadowLooper.idleMainLooper()
        }
        assertEquals(WorkInfo.State.FAILED, WorkManager.getInstance(app).getWorkInfos(query).get().single().state)
    }
}
