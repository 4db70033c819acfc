/*
 * Copies enable and projectId from the Clarity DTO into the app.config3 ClarityConfig unchanged.
 */
package app.config.dto

import app.config3.ClarityConfig as ClarityConfig2

fun ClarityConfigDto2.toClarityConfig(): ClarityConfig2 =
    ClarityConfig2(
        enable = enable,
        projectId = projectId,
    )
