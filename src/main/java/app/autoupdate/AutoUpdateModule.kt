package app.autoupdate

import app.installdialog.DialogState
import org.koin.dsl.module

/**
 * AutoUpdate Koin module
 */
fun autoUpdateModule() =
    listOf(
        module {
            /**
             * Provide [DialogState]'s implementation
             */
            single<DialogState> { DialogStateImpl() }
        },
    )
