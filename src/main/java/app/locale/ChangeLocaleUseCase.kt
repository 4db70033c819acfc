package app.locale

import app.state4.LocaleStore

class ChangeLocaleUseCase(private val localeStore: LocaleStore) {

    /**
     * Stores the chosen locale; the app picks it up on its next start.
     */
    fun execute(locale: String) = localeStore.changeLocale(locale)
}
