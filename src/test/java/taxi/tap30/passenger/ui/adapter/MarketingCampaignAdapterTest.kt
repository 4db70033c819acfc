/*
 * Builds a MarketingCampaignAdapter over three campaigns with a callback that records each opened
 * link, and uses a plain FrameLayout as the page container. It instantiates page 0, then
 * instantiates and destroys page 2, and clicks page 0's click container: page 0 must still open
 * its own link and nothing else.
 */
package taxi.tap30.passenger.ui.adapter

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.passenger.R
import taxi.tap30.passenger.model.MarketingCampaign

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketingCampaignAdapterTest {

    @Test
    fun aPageStillOpensItsLinkAfterAnotherPageIsDestroyed() {
        val context = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<String>()
        // Campaign i's link ends in /i, so page 0's link ends in /1.
        val campaigns = (1..3).map { MarketingCampaign("title $it", "desc $it", "", "more", "https://example.com/$it") }
        val adapter = MarketingCampaignAdapter(context, campaigns, LayoutInflater.from(context)) { opened.add(it) }
        val pager = FrameLayout(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

        val first = adapter.instantiateItem(pager, 0) as View
        // destroyItem gets the very object instantiateItem returned for position 2, as a
        // PagerAdapter contract requires.
        adapter.destroyItem(pager, 2, adapter.instantiateItem(pager, 2))
        first.findViewById<View>(R.id.item_click_container)!!.performClick()

        assertEquals(listOf("https://example.com/1"), opened)
    }
}
