/*
 * Builds the core PlatformComponentFactory from the held Android Application. The factory is
 * imported here under the ApplicationInitializer alias.
 */
package app.init

import app.config.PlatformComponentFactory as ApplicationInitializer

fun ApplicationHolder.toCoreApplicationInitializer() =
    ApplicationInitializer(application)
