package app.locale

import app.state4.LocaleStore

/**
 * The locale the user has chosen, as stored by [LocaleStore] ("fa" unless another was set).
 */
class GetCurrentLocaleUseCase(private val localeStore: LocaleStore) {

    fun execute(): String = localeStore.getLocale()
}
