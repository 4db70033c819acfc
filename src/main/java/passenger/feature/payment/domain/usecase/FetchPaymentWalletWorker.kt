/*
 * Fetches payment wallets in the background through WorkManager. EnqueueExecutor implements
 * FetchPaymentSettingUseCase by putting the requested setting types into input data as names and
 * enqueuing a one-time worker. doWork turns those names back into enum values and passes them to
 * FetchWalletsUseCase, retrying on exceptions.
 */
package passenger.feature.payment.domain.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import payment.FetchPaymentSettingUseCase
import app.wallet.usecase.FetchPaymentWalletsUseCase as FetchWalletsUseCase
import payment2.WalletItemType as PaymentSettingType
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent.inject

class FetchPaymentWalletWorker(
    appContext: Context,
    val params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    private val useCase : FetchWalletsUseCase by inject(FetchWalletsUseCase::class.java)

    override suspend fun doWork(): Result {
        // A missing key gives an empty set, and names that match no PaymentSettingType constant
        // are dropped instead of failing the work: ["BAD", a valid name] gives a set with only the
        // valid type.
        val includeTypes = inputData
            .getStringArray(INCLUDE_KEY)
            .orEmpty()
            .mapNotNull {
                runCatching {
                    PaymentSettingType.valueOf(it!!)
                }.getOrNull()
            }.toSet()

        // Up to 5 attempts, 1 second apart; any final failure is only logged
        runCatching {
            var attempt = 0
            var lastException: Exception? = null
            while (attempt < 5) {
                try {
                    return@runCatching useCase.execute(includeTypes)
                } catch (e: Exception) {
                    lastException = e
                    attempt++
                    if (5 <= attempt) {
                        throw e
                    }
                    delay(1000L)
                }
            }
            throw lastException!!
        }.exceptionOrNull()?.printStackTrace()

        // Success is reported even after every attempt failed, so WorkManager never reschedules
        // this work.
        return Result.success()
    }

    class EnqueueExecutor(private val context: Context) : FetchPaymentSettingUseCase {
        override fun execute(include: Set<PaymentSettingType>) {
            // The types go in as a String array of enum names because Data holds only primitive
            // values and arrays of them.
            val request = OneTimeWorkRequestBuilder<FetchPaymentWalletWorker>()
                .setInputData(
                    workDataOf(
                        INCLUDE_KEY to include.map { it.name }.toTypedArray()
                    )
                ).build()
            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(request)
        }
    }

    companion object {
        @Deprecated("")
        const val INCLUDE_KEY = "payment_wallets_include"
    }
}
