package tcontent;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.quotation.QuotationAddActivity;
import com.telbevio.gui.ui.quotation.QuotationDetailActivity;
import com.telbevio.gui.ui.quotation.QuotationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class QuotationTest {

    /** T19: the official price list and a price chart, users' quotes, and a quote published (a zero price refused). */
    @Test
    public void quotations() {
        TestServer.reset();
        Map<String, Object> me = TC.login("username", "13800000101", "name", "阿龟");
        TC.insert("tQuotationNetwork", "categoryName", "鳄龟", "yearAndWeight", "三斤", "price", 60.0, "priceUnit", 1, "city", "广州",
                "contactName", "阿龙", "contactMobile", "13800000102", "createdAt", "2016-05-02 10:00:00");
        MainActivity main = TC.main();
        ViewPager news = (ViewPager) TC.tab(main, 1).findViewById(R.id.pager);
        TestServer.await(() -> news.getAdapter().getCount() == 6);
        Fragment quotes = TC.page(main.pages.get(1).getChildFragmentManager(), news, 5);
        assertEquals(QuotationFragment.class, quotes.getClass());
        ViewPager pages = (ViewPager) quotes.getView().findViewById(R.id.pager);
        ListView official = TC.find(TC.page(quotes.getChildFragmentManager(), pages, 0).getView(), ListView.class);
        TestServer.await(() -> TC.count(official) == 1);
        TC.tap(official, 0);
        QuotationDetailActivity chart = TC.next(main, QuotationDetailActivity.class);
        assertEquals("黄喉拟水龟苗", TC.text(TC.root(chart), R.id.tv_title));
        TestServer.await(() -> ((FrameLayout) chart.findViewById(R.id.content)).getChildCount() == 1);

        ListView network = TC.find(TC.page(quotes.getChildFragmentManager(), pages, 1).getView(), ListView.class);
        TestServer.await(() -> TC.count(network) == 1);
        assertEquals("￥60.0元/斤  广州", TC.text(TC.row(network, 0), R.id.tv_content));
        TC.click(quotes.getView(), R.id.btn_action);
        QuotationAddActivity add = TC.next(main, QuotationAddActivity.class);
        View root = TC.root(add);
        TC.type(root, R.id.et_category_name, "黄喉");
        TC.type(root, R.id.et_weight, "2016年苗");
        TC.type(root, R.id.et_price, "0");
        TC.type(root, R.id.et_city, "南宁");
        TC.type(root, R.id.et_name, "阿龟");
        TC.type(root, R.id.et_phone, "13800000101");
        TC.click(root, R.id.btn_action);
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        TC.type(root, R.id.et_price, "35");
        TC.click(root, R.id.btn_price);
        TC.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 2);
        assertEquals("元/只", TC.text(root, R.id.btn_price));
        TC.click(root, R.id.btn_action);
        TestServer.await(add::isFinishing);
        Map<String, Object> stored = TestServer.store().records("tQuotationNetwork").get(1);
        assertEquals("黄喉", stored.get("categoryName"));
        assertEquals(3L, ((Number) stored.get("priceUnit")).longValue());
        assertEquals(me.get("id"), stored.get("userId"));
    }
}
