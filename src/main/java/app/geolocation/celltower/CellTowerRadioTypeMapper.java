/*
 * Converts a domain radio type into the geolocation API's cell-tower radio DTO, with each known
 * constant going to the DTO constant of the same name.
 */
package app.geolocation.celltower;

import app.cell.model.RadioType;

import kotlin.NoWhenBranchMatchedException;

import taxi.tap30.passenger.geolocation.api.dto.celltower.CellTowerRadioTypeDto;

public final class CellTowerRadioTypeMapper {
    public static final CellTowerRadioTypeDto toCellTowerRadioTypeDto(RadioType radioType) {
        CellTowerRadioTypeDto dto;
        // A null radio type is not an error: it becomes RADIO_TYPE_UNSPECIFIED.
        if (radioType == null) {
            dto = CellTowerRadioTypeDto.RADIO_TYPE_UNSPECIFIED;
        } else {
            switch (radioType) {
                case RADIO_TYPE_GSM:
                    dto = CellTowerRadioTypeDto.RADIO_TYPE_GSM;
                    break;
                case RADIO_TYPE_CDMA:
                    dto = CellTowerRadioTypeDto.RADIO_TYPE_CDMA;
                    break;
                case RADIO_TYPE_WCDMA:
                    dto = CellTowerRadioTypeDto.RADIO_TYPE_WCDMA;
                    break;
                case RADIO_TYPE_LTE:
                    dto = CellTowerRadioTypeDto.RADIO_TYPE_LTE;
                    break;
                case RADIO_TYPE_NR:
                    dto = CellTowerRadioTypeDto.RADIO_TYPE_NR;
                    break;
                // Only a RadioType constant with no case above reaches this branch. It throws
                // NoWhenBranchMatchedException rather than falling back to a default, so a new
                // constant needs its own case here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        return dto;
    }
}
