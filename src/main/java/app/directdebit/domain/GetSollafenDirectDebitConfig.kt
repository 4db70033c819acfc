/*
 * Turns the app config stream into a stream of its direct-debit config, emitting null whenever an
 * emitted config lacks that entry.
 */
package app.directdebit.domain

import app.config8.AppConfigRepository
import app.profile2.DirectDebitConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSollafenDirectDebitConfig(
    private val appConfigDataStore: AppConfigRepository,
) {
    fun execute(): Flow<DirectDebitConfig?> =
        appConfigDataStore.appConfigFlow().map { config -> config.sollafenDirectDebit }
}
