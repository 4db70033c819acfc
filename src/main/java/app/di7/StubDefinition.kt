/*
 * Koin definition that creates StickerPreferences with its no-argument constructor, reading
 * nothing from the scope.
 */
package app.di7

import app.sticker.StickerPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StubDefinition : Function2<Scope, ParametersHolder, StickerPreferences> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StickerPreferences = StickerPreferences()
}
