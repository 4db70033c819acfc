package app.assets

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import org.threeten.bp.zone.ZoneRulesInitializer

/**
 * Points the time-zone rules at the TZDB file in the app's assets. Only the first call takes
 * effect; the rules are read when a zone is first needed.
 */
object AppContextInitializer {

    private const val TZDB_ASSET = "org/threeten/bp/TZDB.dat"

    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun init(context: Context) {
        if (initialized.getAndSet(true)) return
        ZoneRulesInitializer.setInitializer(AssetProviderLoader(context.applicationContext ?: context, TZDB_ASSET))
    }
}
