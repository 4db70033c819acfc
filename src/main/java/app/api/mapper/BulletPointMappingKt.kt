/*
 * Maps a bullet point DTO to BulletPoint, copying both nullable fields unchanged.
 */
package app.api.mapper

import app.resource.BulletPoint

fun BulletPointDto.toBulletPoint() = BulletPoint(title = title, description = description)
