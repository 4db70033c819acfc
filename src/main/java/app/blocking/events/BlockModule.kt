/*
 * Koin bindings for blocking: a Retrofit-built API feeds a per-request repository, while singleton
 * state holder, payment repository and use case feed the view model.
 */
package app.blocking.events

import app.block.api.BlockApi
import block.BlockRepository
import block.BlockRepositoryImpl
import app.block.BlockStateUseCase
import blockdomain.PaymentRepository
import app.state3.BlockStateHolder
import blockstore.BlockStateStoreImpl
import app.block.ui.BlockViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun blockModule(): Module =
    module {
        // factory builds a new API proxy on each resolution; get<Retrofit>() throws if no Retrofit
        // definition exists in the graph.
        factory<BlockApi> {
            get<Retrofit>().create(BlockApi::class.java)
        }

        factory<BlockRepository> {
            BlockRepositoryImpl(blockApi = get())
        }

        // single keeps one holder, so the use case and every other BlockStateHolder consumer share
        // the same state.
        single<BlockStateHolder> {
            BlockStateStoreImpl()
        }

        single<PaymentRepository> {
            PaymentRepository(phoneNumberHolder = get())
        }

        single<BlockStateUseCase> {
            BlockStateUseCase(blockStateHolder = get())
        }

        viewModel<BlockViewModel> {
            BlockViewModel(
                paymentRepository = get(),
                blockingRepository = get(),
                errorMessageParser = get(),
                blockStateStore = get(),
                blockStateUseCase = get(),
                dispatcherProvider = get()
            )
        }
    }
