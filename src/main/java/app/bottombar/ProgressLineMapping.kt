/*
 * Turns a congestion string into a CongestionType; matching is exact and case-sensitive, so any
 * other string, such as "Heavy", becomes UnknownCongestion.
 */
package app.bottombar

fun getProgressLineCongestionType(congestion: String): CongestionType = when (congestion) {
    "low" -> CongestionType.LowCongestion
    "moderate" -> CongestionType.ModerateCongestion
    "heavy" -> CongestionType.HeavyCongestion
    "severe" -> CongestionType.SevereCongestion
    "unknown" -> CongestionType.UnknownCongestion
    else -> CongestionType.UnknownCongestion
}
