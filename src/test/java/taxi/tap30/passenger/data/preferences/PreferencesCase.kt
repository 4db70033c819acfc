package taxi.tap30.passenger.data.preferences

import android.app.Application
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** For tests of code that keeps its values in the app's preferences: PrefDelegate is set up on the test's application first. */
@RunWith(RobolectricTestRunner::class)
abstract class PreferencesCase {
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun preferences() = PrefDelegate.init(app)
}
