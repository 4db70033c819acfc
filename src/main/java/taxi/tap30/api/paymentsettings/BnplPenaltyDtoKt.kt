/*
 * Converts penalty DTO records to domain PenaltyRecord objects.
 */
@file:JvmName("BnplPenaltyDtoKt")

package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.PenaltyRecord

/**
 * Keeps record order and copies only amount and title.
 */
public fun BnplPenaltyDto.getRecords(): List<PenaltyRecord> = records.map { PenaltyRecord(it.amount, it.title) }
