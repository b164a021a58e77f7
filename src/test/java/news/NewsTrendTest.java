/*
 * Drives the price-trend screens end to end against the test server. A helper seeds one variety
 * with two attributes and one seller's offer, walks from the news home through the variety list to
 * that variety's trend page, and hands the page to both tests. One test checks that an attribute's
 * offers are listed with the seller's name masked and are replaced when another attribute is
 * chosen. The other logs in, then submits quotes from the my-price screen until one inside the
 * attribute's range is stored. The helper also sets firstAttr, which the quote test reads
 * afterwards, so it must run first.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.news.activity.NewsHpActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.PriceTrendDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.PriceTrendMyWantActivity;
import com.velmelio.app.android.velmelio.android.ui.news.activity.PriceTrendTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** Price trends by variety, my own price quote. */
@RunWith(RobolectricTestRunner.class)
public class NewsTrendTest extends NewsTest {

    /**
     * Record of the "小苗" attribute seeded by trendOfNewVariety; it is null until that helper runs,
     * then it is used to check which attribute a new offer was stored under.
     */
    private Map<String, Object> firstAttr;

    /** The trend screen of a new variety, reached from the news screen's 行情. */
    private PriceTrendDetailActivity trendOfNewVariety() {
        // The newPriceTime of 1700000000 is a fixed start value; the quote test later checks that
        // it changed after a successful quote.
        Map<String, Object> trend = insert("trends", "varietyId", "99", "varietyName", "测试龟", "path", "t.png",
                "memo", "按斤报价", "newPriceTime", 1700000000);
        // Range 10 to 200 is what the quote test runs against: 250 lies above the top and 150
        // inside it.
        firstAttr = insert("trendAttrs", "varietyId", "99", "attribute", "小苗", "unit", "元/斤", "minPrice", 10, "maxPrice", 200);
        insert("trendAttrs", "varietyId", "99", "attribute", "大龟", "unit", "元/斤", "minPrice", 10, "maxPrice", 300);
        Map<String, Object> seller = insert("users", "name", "老龟友");
        // The only offer, 120 on the first attribute, shows with the attribute's unit as "120元/斤";
        // the second attribute has none.
        insert("trendOffers", "specialId", firstAttr.get("id"), "offerPrice", "120", "userId", seller.get("id"), "createTime", 1700000000);
        NewsHpActivity hp = Robolectric.buildActivity(NewsHpActivity.class).setup().get();
        hp.findViewById(R.id.hangqing).performClick();
        PriceTrendTypeActivity types = next(hp, PriceTrendTypeActivity.class);
        // Waits for the variety's row before clicking; row() resolves the row that holds the text,
        // so the click lands on its type_face view.
        until(() -> text(types, "测试龟") != null);
        row(text(types, "测试龟")).findViewById(R.id.type_face).performClick();
        PriceTrendDetailActivity detail = next(types, PriceTrendDetailActivity.class);
        until(() -> text(detail, "测试龟") != null);
        // The intent must carry the inserted trend's id as a string extra, which ties the detail
        // screen to the seeded variety.
        assertEquals(String.valueOf(trend.get("id")), detail.getIntent().getStringExtra("varietyId"));
        return detail;
    }

    @Test
    public void varietyTrendShowsTheOffersOfEachAttribute() {
        PriceTrendDetailActivity detail = trendOfNewVariety();
        // Switches the page to its offers part; the wait needs both the first attribute's name and
        // its offer before the seller is checked.
        detail.findViewById(R.id.trend_top_tv2).performClick();
        until(() -> text(detail, "小苗") != null && text(detail, "120元/斤") != null);
        // The seller "老龟友" is expected as "老**": the first character is kept and the rest is shown
        // as two asterisks.
        assertEquals("老**", text(row(text(detail, "120元/斤")), "老**").getText().toString());
        // a new attribute clears the offers at once; its own offers come with a new list adapter
        RecyclerView offers = (RecyclerView) detail.findViewById(R.id.right_recyler_view);
        // Keeps the current adapter so the wait below can tell a newly set adapter from the old
        // one.
        RecyclerView.Adapter<?> first = offers.getAdapter();
        // "大龟" has no seeded offers, so after choosing it the "120元/斤" row must be gone as well.
        row(text(detail, "大龟")).findViewById(R.id.left_item).performClick();
        until(() -> offers.getAdapter() != first && text(detail, "120元/斤") == null);
    }

    @Test
    public void myQuoteOutOfRangeIsRefusedThenPosted() {
        // Logs in first so the stored offer carries this user's id.
        Map<String, Object> me = login("报价人");
        PriceTrendDetailActivity detail = trendOfNewVariety();
        detail.findViewById(R.id.init_price).performClick();
        PriceTrendMyWantActivity want = next(detail, PriceTrendMyWantActivity.class);
        RecyclerView rows = (RecyclerView) want.findViewById(R.id.recycler_view);
        until(() -> text(want, "小苗") != null);

        // Publishing with no price typed is refused with the toast below.
        want.findViewById(R.id.publish).performClick();
        assertEquals("请输入至少一种报价", ShadowToast.getTextOfLatestToast());
        EditText price = (EditText) row(text(want, "小苗")).findViewById(R.id.want_price);
        price.setText("250");
        want.findViewById(R.id.publish).performClick();
        // 250 is above the 小苗 maximum of 200, so the toast names the attribute and the top as a
        // decimal, 200.0.
        assertEquals("小苗最高报价200.0", ShadowToast.getTextOfLatestToast());

        price.setText("150");
        want.findViewById(R.id.publish).performClick();
        // 150 lies within 10 to 200; the screen finishes once the quote is accepted, and that wait
        // comes before the toast check.
        until(want::isFinishing);
        assertEquals("报价成功！", ShadowToast.getTextOfLatestToast());
        // The new offer is looked up by its price and must point at the 小苗 attribute and the
        // logged-in user.
        Map<String, Object> offer = TestServer.store().first("trendOffers", "offerPrice", "150");
        assertEquals(String.valueOf(firstAttr.get("id")), offer.get("specialId"));
        assertEquals(me.get("id"), offer.get("userId"));
        // A successful quote must also move the variety's newPriceTime off its seeded value.
        assertNotEquals(1700000000L, TestServer.store().first("trends", "varietyId", "99").get("newPriceTime"));
    }
}
