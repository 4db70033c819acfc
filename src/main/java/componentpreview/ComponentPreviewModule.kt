@file:JvmName("ComponentPreviewModule")

package componentpreview

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The debug component preview screens draw the design-system components with fixed sample data
 * and take nothing from Koin, so their module has no definitions.
 */
val componentPreviewModule: Module = module { }
