/*
 * Implements the session component by returning each dependency straight from its matching
 * provider object, and keeps no state of its own. Its inject method fills the session end detector
 * task's session provider and app state fields, so a task must go through this call before it
 * reads either field.
 */
package ir.dorravo.session.injection

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.task.TaskScheduler
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.sentry.Sentry
import ir.dorravo.session.SentryDataProvider
import ir.dorravo.session.Session
import ir.dorravo.session.SessionProvider
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.session.Session_Provider
import ir.dorravo.session.SentryDataProvider_Provider
import ir.dorravo.session.di.AppState_Provider
import ir.dorravo.session.di.Lifecycle_Provider
import ir.dorravo.session.di.MetrixConfig_Provider
import ir.dorravo.session.di.MetrixStorage_Provider
import ir.dorravo.session.di.Sentry_Provider
import ir.dorravo.session.di.SessionComponent
import ir.dorravo.session.di.TaskScheduler_Provider
import ir.dorravo.session.tasks.SessionEndDetectorTask

internal class SessionComponentImpl : SessionComponent {

    /**
     * Each accessor returns whatever its provider's get returns, and this class adds no caching of
     * its own.
     */
    override fun appState(): AppState = AppState_Provider.get()

    /**
     * Sets fields on a task that already exists rather than building a new one, and fetches each
     * value from its provider at the moment of the call.
     */
    override fun inject(task: SessionEndDetectorTask) {
        task.sessionProvider = SessionProvider_Provider.get()
        task.appState = AppState_Provider.get()
    }

    override fun lifecycle(): Lifecycle = Lifecycle_Provider.get()

    override fun metrixConfig(): MetrixConfig = MetrixConfig_Provider.get()

    override fun metrixStorage(): MetrixStorage = MetrixStorage_Provider.get()

    override fun sentry(): Sentry = Sentry_Provider.get()

    override fun sentryDataProvider(): SentryDataProvider = SentryDataProvider_Provider.get()

    override fun session(): Session = Session_Provider.get()

    override fun sessionProvider(): SessionProvider = SessionProvider_Provider.get()

    override fun taskScheduler(): TaskScheduler = TaskScheduler_Provider.get()

    companion object

}
