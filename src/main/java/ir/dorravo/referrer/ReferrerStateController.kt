/*
 * Triggers the referrer check of the Google Play, Huawei and Cafe Bazaar capturers in that order.
 * Each capturer independently skips or captures its own source.
 */
package ir.dorravo.referrer

internal class ReferrerStateController(
    private val googlePlayReferrerCapturer: GooglePlayReferrerCapturer,
    private val huaweiReferrerCapturer: HuaweiReferrerCapturer,
    private val cafeBazaarReferrerCapturer: CafeBazaarReferrerCapturer) {


    fun checkReferrerState() {
        googlePlayReferrerCapturer.checkReferrerState()
        huaweiReferrerCapturer.checkReferrerState()
        cafeBazaarReferrerCapturer.checkReferrerState()
    }

}
