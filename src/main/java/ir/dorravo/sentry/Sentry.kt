/*
 * Registers a data provider by appending it to the ReportDataProvider's providers collection.
 */
package ir.dorravo.sentry

internal class Sentry(
    private val reportDataProvider: ReportDataProvider
) {
    fun registerDataProvider(provider: SentryDataProvider) =
        reportDataProvider.providers.add(provider)
}
