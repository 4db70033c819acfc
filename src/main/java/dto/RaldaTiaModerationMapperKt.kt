package dto

import app.poi.model.RaldaTiaModerationStatus

internal fun RaldaTiaModerationStatusDto.toRaldaTiaModerationStatus(): RaldaTiaModerationStatus {
    // This `when` has no else branch, so a new DTO constant stops compilation until it is mapped
    // here.
    return when (this) {
        RaldaTiaModerationStatusDto.UNSPECIFIED -> RaldaTiaModerationStatus.UNSPECIFIED
        RaldaTiaModerationStatusDto.PENDING -> RaldaTiaModerationStatus.PENDING
        RaldaTiaModerationStatusDto.APPROVED -> RaldaTiaModerationStatus.APPROVED
        RaldaTiaModerationStatusDto.REJECTED -> RaldaTiaModerationStatus.REJECTED
    }
}
