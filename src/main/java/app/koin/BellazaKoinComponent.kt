package app.koin

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A KoinComponent of the maps mini-app: it resolves from the isolated [BellazaKoinContext]
 * instead of the global Koin.
 */
interface BellazaKoinComponent : KoinComponent {
    override fun getKoin(): Koin = BellazaKoinContext.koin
}
