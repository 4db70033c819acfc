/*
 * Copies the support number and email, nulls included, unchanged into the resource model.
 */
package app.api.mapper

import app.resource.SupportInfo

fun SupportInfoDto.toSupportInfo(): SupportInfo =
    SupportInfo(
        number = number,
        email = email
    )
