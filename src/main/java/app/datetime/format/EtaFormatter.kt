package app.datetime.format

/**
 * Driver arrival estimates are shown in whole minutes; an estimate under one minute is shown as
 * one minute, so the label never reads zero.
 */
object EtaFormatter {

    fun normalizeEta(etaMinutes: Int): Int = etaMinutes.coerceAtLeast(1)
}

fun Int.normalizeEta(): Int = EtaFormatter.normalizeEta(etaMinutes = this)
