package availability

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

public class ConnectivityAvailabilityChecker(context: Context) : AvailabilityChecker {

    /**
     * This is resolved once on first use. A null result is cached too, so isAvailable keeps
     * returning true for this instance.
     */
    private val cachedConnectivityManager by lazy { fetchConnectivityManager(context) }

    private companion object {

        /**
         * Fetch [ConnectivityManager] from given context and return it if successful.
         */
        private fun fetchConnectivityManager(context: Context) =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * Retrieve the application's connectivity manager, or null when it is not accessible.
     */
    fun getConnectivityManager(): ConnectivityManager? = cachedConnectivityManager

    /**
     * Check the Internet availability using active network info or network capabilities
     * depending on platform version.
     *
     * It is considered available when one of the following conditions is met:
     *  - The connectivity manager is not accessible.
     *  - There is an active network that is connected (below API 23) or has Internet capability.
     */
    override fun isAvailable() = getConnectivityManager()?.run {
        when {
            // activeNetwork and getNetworkCapabilities only exist from API 23, so older devices
            // fall back to the deprecated connected flag.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> @Suppress("DEPRECATION") activeNetworkInfo?.isConnected == true

            else -> activeNetwork
                ?.let(::getNetworkCapabilities)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ?: false
        }
    } ?: true
}
