package app.nps.subreason.model

import dissatisfaction.SubReason2

/** A sub-reason row of the sub-reason sheet (key, text and selection status). */
typealias SubReasonItem = SubReason2
