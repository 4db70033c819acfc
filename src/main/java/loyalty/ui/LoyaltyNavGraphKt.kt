package loyalty.ui

import androidx.compose.runtime.Composable
import navigation.WithNavigation

/** Kotlin form of LoyaltyNavGraphKt.java: the loyalty graph inside its own navigation host. */
@Composable
fun LoyaltyNavGraph() {
    WithNavigation(content = ComposableSingletons.navHostLambda)
}
