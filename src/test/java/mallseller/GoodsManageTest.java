/*
 * Drives the owner's goods management screen under Robolectric against the TestServer store. First
 * the top product is taken off the shelf through its row button and a confirm. The test polls the
 * store record until goodsStatus reads 2 and the row button changes its label. Then the
 * shelf-status pop-up and the type pop-up filter the list. TestServer.await polls each condition,
 * so every step waits for the asynchronous request before the next one starts.
 */
package mallseller;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopGoodsManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import support.TestServer;

/** The shop's goods: one taken off the shelf, then the list filtered by shelf status and type. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest {
    @Before
    public void setUp() {
        Seller.owner();
    }

    @Test
    public void offTheShelfAndFiltered() {
        // Held for the whole test: the wait on goodsStatus below only passes if this map shows the
        // server's later write.
        Map<String, Object> goods = TestServer.store().byId("mallGoods", 1);
        SMShopGoodsManageActivity g = Seller.menu(Seller.manage(), "商品管理", SMShopGoodsManageActivity.class);
        View row = Seller.row(g, R.id.recycler_view);
        assertEquals("草龟苗", Seller.text(row, R.id.shop_manage_title));
        assertEquals("下架商品", Seller.text(row, R.id.shop_manage_top_or_down));
        row.findViewById(R.id.shop_manage_top_or_down).performClick();
        Seller.confirm();
        // The store is checked first, then the row label. String.valueOf lets a stored number or
        // string "2" match alike.
        TestServer.await(() -> "2".equals(String.valueOf(goods.get("goodsStatus"))));
        TestServer.await(() -> Seller.text(Seller.row(g, R.id.recycler_view), R.id.shop_manage_top_or_down).equals("上架商品"));

        // on the shelf: none left
        g.findViewById(R.id.shop_manage_rl3).performClick();
        // The shelf-status pop-up is reached through its private field and popupWindow. ll1 picks
        // the first option, and with the only product now off the shelf, no_data shows.
        Seller.pop(Seller.field(g, "sgGoodsShangXiaSelectPop"), "popupWindow").findViewById(R.id.ll1).performClick();
        TestServer.await(() -> g.findViewById(R.id.no_data).isShown());
        assertEquals("上架", Seller.text(g.getWindow().getDecorView(), R.id.shop_manage_tv3));

        // off the shelf, of the type 龟类 / 草龟: the product again
        g.findViewById(R.id.shop_manage_rl3).performClick();
        Seller.pop(Seller.field(g, "sgGoodsShangXiaSelectPop"), "popupWindow").findViewById(R.id.ll2).performClick();
        // the goods off the shelf (of any type) first, so that the list checked below is the type's own
        TestServer.await(() -> !g.findViewById(R.id.no_data).isShown());
        // Keeps the off-shelf list's adapter so the final wait can require a different one. A
        // check made against this older list could otherwise pass before the type filter answers.
        RecyclerView.Adapter<?> offTheShelf = ((RecyclerView) g.findViewById(R.id.recycler_view)).getAdapter();
        Object types = Seller.field(g, "sgGoodsTypeSelectPop");
        View pop = Seller.pop(types, "popupWindow");
        ListView left = (ListView) pop.findViewById(R.id.pop_listview_left);
        ListView right = (ListView) pop.findViewById(R.id.pop_listview_right);
        // The left list must hold its two types before any click. Left item 1 then loads exactly
        // one subtype on the right, which is item 0.
        TestServer.await(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
        // rl1 opens the type pop-up whose lists were found above.
        g.findViewById(R.id.shop_manage_rl1).performClick();
        left.performItemClick(null, 1, 1);
        TestServer.await(() -> right.getAdapter().getCount() == 1);
        right.performItemClick(null, 0, 0);
        TestServer.await(() -> ((RecyclerView) g.findViewById(R.id.recycler_view)).getAdapter() != offTheShelf
                && !g.findViewById(R.id.no_data).isShown()
                && Seller.text(Seller.row(g, R.id.recycler_view), R.id.shop_manage_title).equals("草龟苗"));
    }
}
