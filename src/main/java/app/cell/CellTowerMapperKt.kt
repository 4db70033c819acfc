/*
 * Converts one Android CellInfo reading into a CellTowerData record for LTE, GSM, WCDMA, CDMA or
 * NR cells, and yields null for any other kind. It reads the signal strength and a timestamp
 * first. It then picks the radio type with a type switch and copies that type's identity fields
 * into the common record, filling in 0 where a type gives no country or network code.
 */
package app.cell

import android.os.Build
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import app.cell.model.CellTowerData
import app.cell.model.RadioType
import app.datetime.format.syncDeviceTimeWithServer
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun CellInfo.toCellTowerData(): CellTowerData? {
    // The signal-strength accessor on the base CellInfo exists only from Android R. Below that,
    // this stays null and each branch reads dbm from its own subtype instead, so every branch gets
    // a value either way.
    val signalStrength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        cellSignalStrength.dbm.toDouble()
    } else {
        null
    }

    // This is taken once per call, before the cell type is known, so it is computed even when the
    // result turns out to be null.
    val timeUtcMilliseconds = syncDeviceTimeWithServer(TimeEpoch.now())

    // Only one branch runs. CDMA identities are given no country or network code here, so both are
    // set to 0.
    return when (this) {
        is CellInfoLte -> CellTowerData(
            isRegistered = isRegistered,
            cellId = cellIdentity.ci.toLong(),
            locationAreaCode = cellIdentity.tac.toLong(),
            mobileCountryCode = cellIdentity.mcc.toLong(),
            mobileNetworkCode = cellIdentity.mnc.toLong(),
            signalStrength = signalStrength ?: cellSignalStrength.dbm.toDouble(),
            radioType = RadioType.RADIO_TYPE_LTE,
            timestamp = timeUtcMilliseconds.value
        )

        is CellInfoGsm -> CellTowerData(
            isRegistered = isRegistered,
            cellId = cellIdentity.cid.toLong(),
            locationAreaCode = cellIdentity.lac.toLong(),
            mobileCountryCode = cellIdentity.mcc.toLong(),
            mobileNetworkCode = cellIdentity.mnc.toLong(),
            signalStrength = signalStrength ?: cellSignalStrength.dbm.toDouble(),
            radioType = RadioType.RADIO_TYPE_GSM,
            timestamp = timeUtcMilliseconds.value
        )

        is CellInfoWcdma -> CellTowerData(
            isRegistered = isRegistered,
            cellId = cellIdentity.cid.toLong(),
            locationAreaCode = cellIdentity.lac.toLong(),
            mobileCountryCode = cellIdentity.mcc.toLong(),
            mobileNetworkCode = cellIdentity.mnc.toLong(),
            signalStrength = signalStrength ?: cellSignalStrength.dbm.toDouble(),
            radioType = RadioType.RADIO_TYPE_WCDMA,
            timestamp = timeUtcMilliseconds.value
        )

        is CellInfoCdma -> CellTowerData(
            isRegistered = isRegistered,
            cellId = cellIdentity.basestationId.toLong(),
            locationAreaCode = cellIdentity.networkId.toLong(),
            mobileCountryCode = 0,
            mobileNetworkCode = 0,
            signalStrength = signalStrength ?: cellSignalStrength.dbm.toDouble(),
            radioType = RadioType.RADIO_TYPE_CDMA,
            timestamp = timeUtcMilliseconds.value
        )

        else -> {
            // CellInfoNr only exists from API 29, so the version is checked before the type
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is CellInfoNr) {
                // CellInfoNr exposes its identity as the general CellIdentity type, so it is cast.
                // If it is not an NR identity, the whole function returns null rather than a
                // partial record.
                val cellIdentity = this.cellIdentity as? CellIdentityNr
                    ?: return null

                // nci is already a Long, while the NR country and network codes arrive as strings.
                // A null or non-numeric string becomes 0; for example "432" gives 432 and "abc"
                // gives 0.
                CellTowerData(
                    isRegistered = isRegistered,
                    cellId = cellIdentity.nci,
                    locationAreaCode = cellIdentity.tac.toLong(),
                    mobileCountryCode = cellIdentity.mccString?.toLongOrNull() ?: 0,
                    mobileNetworkCode = cellIdentity.mncString?.toLongOrNull() ?: 0,
                    signalStrength = signalStrength ?: cellSignalStrength.dbm.toDouble(),
                    radioType = RadioType.RADIO_TYPE_NR,
                    timestamp = timeUtcMilliseconds.value
                )
            } else null
        }
    }
}
