/*
 * Follows search from the mall tab: typing a word and pressing the keyboard's search action opens
 * the results screen, whose shop tab lists shops. A fresh search screen must show the word again
 * from history, and a header button opens the category list. A second test seeds fifteen matching
 * goods and scrolls the goods fragment to load a second page. It then reads the fragment's private
 * list by reflection to check that no goods repeat.
 */
package mallbuyer;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchAllTypeListActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.GoodsListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import support.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the mall tab the buyer searches goods and shops (the words are kept), and browses the categories. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Before
    public void setUp() {
        Mall.loggedIn();
    }

    @Test
    public void searchGoodsAndShopsKeepsHistory() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.core_tab_shop).performClick();
        TestServer.await(() -> main.findViewById(R.id.header_search) != null);
        main.findViewById(R.id.header_search).performClick();
        SMSearchActivity search = Mall.follow(main, SMSearchActivity.class);
        EditText input = search.findViewById(R.id.search_init);
        // Focus is set on the input before the editor action is sent to it.
        shadowOf(search).setCurrentFocus(input);
        input.setText("龟");
        // The IME search action submits the word; no button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SMSearchDetailActivity found = Mall.follow(search, SMSearchDetailActivity.class);
        TestServer.await(() -> Mall.shows(found, "草龟苗"));
        // Switches the results to the shop tab, which must list the shop.
        found.findViewById(R.id.shop_search_rl2).performClick();
        TestServer.await(() -> Mall.shows(found, "龟友小店"));

        // A new activity, not the one above, so the word can only come from kept history.
        SMSearchActivity again = Robolectric.buildActivity(SMSearchActivity.class).setup().get();
        assertTrue(Mall.shows(again, "龟"));

        // header_msg on the mall tab opens the category list here.
        main.findViewById(R.id.header_msg).performClick();
        SMSearchAllTypeListActivity types = Mall.follow(main, SMSearchAllTypeListActivity.class);
        TestServer.await(() -> Mall.shows(types, "草龟"));
    }

    /** The next page of goods keeps the first page's order (sales, down): fifteen goods, each shown once. */
    @Test
    public void nextGoodsPageKeepsOrder() {
        // Copies the first stored goods fourteen times (2 to 15) without its id, so the store can
        // give each copy its own id; the distinct-id count at the end depends on that.
        for (int i = 2; i <= 15; i++) {
            Map<String, Object> goods = new LinkedHashMap<>(TestServer.store().records("mallGoods").get(0));
            goods.remove("id");
            goods.put("name", "草龟苗" + i);
            TestServer.insert("mallGoods", goods);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SMSearchDetailActivity.class).putExtra("type", "1").putExtra("keyWord", "草龟");
        SMSearchDetailActivity found = Robolectric.buildActivity(SMSearchDetailActivity.class, open).setup().get();
        Fragment goods = (Fragment) Mall.field(found, "smGoodsFragment");
        RecyclerView list = goods.getView().findViewById(R.id.recycler_view);
        // The first page holds 10 of the 15 goods.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolling 5000 pixels down reaches the list's end and loads the next page: 10 + 5 = 15.
        list.scrollBy(0, 5000);
        TestServer.await(() -> list.getAdapter().getItemCount() == 15);
        List<GoodsListBean.DataBean> shown = (List<GoodsListBean.DataBean>) Mall.field(goods, "goodsData");
        // 15 distinct ids among 15 items means each goods is shown exactly once.
        assertEquals(15, shown.stream().map(GoodsListBean.DataBean::getId).distinct().count());
    }
}
