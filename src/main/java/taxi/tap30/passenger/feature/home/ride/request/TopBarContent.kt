/*
 * Fills a ConstraintLayout slot with the origin top navigation menu and an empty Column
 * constrained near the parent's start edge. The Column node is built by hand through the Composer,
 * with groups opened and closed in strict pairs. It snapshots the scope's helper hash code before
 * resetting the scope and compares it once composition is done, so onLayoutChanged fires only when
 * the constraint helpers differ from the previous pass.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import w40.OriginNavigation

class TopBarContent(
    val scope: ConstraintLayoutScope,
    val changed: Int,
    val onLayoutChanged: Function0<Unit>,
    val screen: RideRequestScreen,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Infix calls group from the left, so this reads ((flags and 11) xor 2) == 0: skipping
        // happens only when the masked bits are exactly 2 and the composer allows it.
        if (flags and 11 xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is captured before reset clears the scope, so it reflects the previous
            // pass's helpers for the comparison at the end.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            OriginNavigation.OriginTopNavigationMenu_yrwZFoE(
                {
                    // Each menu action logs its event first; if the screen has no activity, the
                    // back action only logs.
                    screen.homeScreenState.logBackSelectEvent()
                    screen.activity?.onBackPressed()
                },
                {
                    screen.homeScreenState.logMenuSelectEvent()
                    screen.openMenu()
                },
                null,
                false,
                0L,
                composer,
                0,
                28
            )
            // Three references are created and only the third is used, for the Column below.
            val reference = scope.createRefs().component3()
            val modifier = with(scope) {
                // The Column starts 2 dp from the parent's start edge, and zIndex 2 draws it above
                // siblings with a lower z-index.
                Modifier.constrainAs(reference) {
                    start.linkTo(parent.start, 2.dp)
                }
            }.zIndex(2f)
            // The Column has top arrangement and start alignment; its content group emits nothing,
            // so the node has no children.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materializer = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val columnScope = ColumnScopeInstance
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The layout-changed callback runs only when composing this content changed the
            // scope's helpers.
            if (scope.helpersHashCode != helpersHashCode) {
                onLayoutChanged.invoke()
            }
        }
    }
}
