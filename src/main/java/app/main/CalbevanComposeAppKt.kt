/*
 * Top-level app composable that passes the given requirement containers, together with the shared
 * root content lambda, to InjectAppRequirementContainers.
 */
package app.main

import app.bridge.AppRequirementContainers
import app.compositionlocal.InjectAppRequirementContainers
import androidx.compose.runtime.Composable

@Composable
fun CalbevanComposeApp(appRequirementContainers: AppRequirementContainers) {
    InjectAppRequirementContainers(appRequirementContainers = appRequirementContainers, content = ComposableSingletons.lambda1Content)
}
