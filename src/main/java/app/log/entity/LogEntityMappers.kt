package app.log.entity

// Mappers for Log, LogEntity
fun LogEntity.toLog() =
    app.model3.Log(id = id, value = value, time = time)

/**
 * Copies each field unchanged, so toLog followed by this yields an equal entity.
 */
fun app.model3.Log.toLogEntity() =
    LogEntity(id = id, value = value, time = time)
