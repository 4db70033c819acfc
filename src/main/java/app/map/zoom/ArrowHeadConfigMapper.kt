/*
 * Maps head settings to the style model by converting the nested scale.
 */
package app.map.zoom

import app.map.style.ArrowHeadConfig

fun ArrowHeadConfigDto.toArrowHeadConfig() = ArrowHeadConfig(scale = scale.toArrowScaleConfig())
