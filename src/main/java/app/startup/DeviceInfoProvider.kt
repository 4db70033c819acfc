/*
 * Answers startup-context queries for StartupSnapshot from Android system services, auth state,
 * the cached app config, the stored startup experience and ART profile status. Apart from the
 * lazily fetched ConnectivityManager nothing is cached, so each call reads its source again. From
 * API 23 the network methods inspect the active network's capabilities. Older devices either fall
 * back to the deprecated NetworkInfo path or report false. Results are short fixed strings from
 * the companion constants or small enum values.
 */
package app.startup

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.profileinstaller.ProfileVerifier
import app.auth6.AuthTokenStore
import app.config4.GetAppConfigUseCase
import app.service.StartupExperienceRepository
import taxi.tap30.passenger.domain.entity.StartupExperience
import java.util.concurrent.TimeUnit

internal class DeviceInfoProvider(
    private val context: Context,
    private val accountManager: AuthTokenStore,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val startupExperienceRepository: StartupExperienceRepository
) : StartupSnapshot {

    /**
     * Resolved once on first use and null if the service is unavailable, in which case every
     * network query reports "none" or false.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    override fun appVersion(): String = "9.0.1"

    /**
     * Classifies only the active network, and Wi-Fi wins when both Wi-Fi and cellular transports
     * are present. Anything else becomes "other", including ethernet or a VPN whose capabilities
     * carry no physical transport.
     */
    override fun networkType(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = getActiveNetworkCapabilities() ?: return NETWORK_NONE
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_CELLULAR
                else -> NETWORK_OTHER
            }
        }
        return getLegacyNetworkType()
    }

    /**
     * Unlike networkType, this looks through a VPN. A VPN over Wi-Fi whose capabilities show only
     * TRANSPORT_VPN yields "wifi", a VPN with no usable underlying network yields "none", and a
     * non-VPN network of another type yields "other".
     */
    override fun physicalNetworkType(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = getActiveNetworkCapabilities() ?: return NETWORK_NONE
            return capabilities.getTransportType()
                ?: if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    getAnyPhysicalNetworkType() ?: NETWORK_NONE
                } else {
                    NETWORK_OTHER
                }
        }
        return getLegacyNetworkType()
    }

    /**
     * There is no capability check below API 23, so older devices always get false.
     */
    override fun isVpnOn(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getActiveNetworkCapabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }
        return false
    }

    override fun isLoggedIn(): Boolean = accountManager.isAuthenticated()

    /**
     * Reads the repository on each call, and any experience without noSplash maps to Splash.
     */
    override fun startupFlow(): SplashMode = startupExperienceRepository.getStartupExperience().let { startupExperience ->
        when {
            startupExperience.noSplash -> SplashMode.NoSplash
            else -> SplashMode.Splash
        }
    }

    override fun startupExperience(): StartupExperience = startupExperienceRepository.getStartupExperience()

    /**
     * True whenever the use case's current value is non-null; the value itself is not inspected.
     */
    override fun hasCachedAppConfig(): Boolean = getAppConfigUseCase.execute().value != null

    override fun internetValidated(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        return getActiveNetworkCapabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    /**
     * Buckets total device memory by the companion thresholds. A 4 GiB device (4294967296 bytes)
     * is at least 3 GiB and not above 6 GiB, so it is "mid". The result is "unknown" only when the
     * activity service cannot be obtained.
     */
    override fun deviceRamClass(): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return RAM_UNKNOWN
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)
        return when {
            memInfo.totalMem < LOW_RAM_BYTES -> RAM_LOW
            memInfo.totalMem <= MID_RAM_BYTES -> RAM_MID  // ≤6GB = mid
            else -> RAM_HIGH  // >6GB = high
        }
    }

    /**
     * Blocks the caller for up to one second waiting on the profile verifier. A timeout,
     * interruption or any other failure maps to Unknown, and CompiledWithProfile is checked before
     * ProfileEnqueued.
     */
    override fun compilationStatus(): ProfileCompilationStatus {
        return try {
            val statusFuture = ProfileVerifier.getCompilationStatusAsync()
            val status = statusFuture.get(COMPILATION_STATUS_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            when {
                status.isCompiledWithProfile -> ProfileCompilationStatus.CompiledWithProfile
                status.hasProfileEnqueuedForCompilation() -> ProfileCompilationStatus.ProfileEnqueued
                else -> ProfileCompilationStatus.NotCompiled
            }
        } catch (e: Throwable) {
            ProfileCompilationStatus.Unknown
        }
    }

    override fun market(): String = "myket"

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getActiveNetworkCapabilities(): NetworkCapabilities? {
        val cm = connectivityManager ?: return null
        val activeNetwork = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(activeNetwork)
    }

    /**
     * A network that is present but not connected counts as "none" here.
     */
    private fun getLegacyNetworkType(): String {
        val networkInfo = connectivityManager?.activeNetworkInfo
        return if (networkInfo == null || !networkInfo.isConnected) {
            NETWORK_NONE
        } else {
            when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> NETWORK_WIFI
                ConnectivityManager.TYPE_MOBILE -> NETWORK_CELLULAR
                else -> NETWORK_OTHER
            }
        }
    }

    /**
     * Returns null instead of "other" so physicalNetworkType can detect a non-physical transport
     * and fall back to its VPN search.
     */
    private fun NetworkCapabilities.getTransportType(): String? =
        when {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_WIFI
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_CELLULAR
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NETWORK_ETHERNET
            else -> null
        }

    /**
     * Skips VPNs and networks without internet capability and tries validated networks first. The
     * first candidate with a recognised transport wins, so a validated cellular network beats an
     * unvalidated Wi-Fi one.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getAnyPhysicalNetworkType(): String? {
        val cm = connectivityManager ?: return null
        return cm.allNetworks
            .mapNotNull(cm::getNetworkCapabilities)
            .filterNot { it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }
            .filter { it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            .sortedWith(NetworkPriorityComparator())
            .firstNotNullOfOrNull { it.getTransportType() }
    }

    /**
     * Comparing b against a puts validated networks first, and ties keep their input order because
     * sortedWith is stable.
     */
    private class NetworkPriorityComparator : Comparator<NetworkCapabilities> {
        override fun compare(a: NetworkCapabilities, b: NetworkCapabilities): Int {
            return compareValues(
                b.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                a.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            )
        }
    }

    companion object {
        private const val NETWORK_WIFI = "wifi"
        private const val NETWORK_CELLULAR = "cellular"
        private const val NETWORK_ETHERNET = "ethernet"
        private const val NETWORK_OTHER = "other"
        private const val NETWORK_NONE = "none"
        private const val RAM_LOW = "low"
        private const val RAM_MID = "mid"
        private const val RAM_HIGH = "high"
        private const val RAM_UNKNOWN = "unknown"
        /**
         * These are binary gigabytes, so LOW_RAM_BYTES is 3221225472 and MID_RAM_BYTES is
         * 6442450944.
         */
        private const val BYTES_IN_GB = 1024L * 1024L * 1024L
        private const val LOW_RAM_BYTES = 3 * BYTES_IN_GB   // <3GB = low
        private const val MID_RAM_BYTES = 6 * BYTES_IN_GB   // ≤6GB = mid, >6GB = high
        private const val COMPILATION_STATUS_TIMEOUT_MS = 1000L
    }
}
