package mallseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.SMShopGoodsManageActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgGoodsDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSGSelTypeActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsShipActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsSpecificalDetailActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMsgSaveGoodsSpecificasActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** A product edited (name, type and its parameters, a spec's price) and saved; a new one needs its name. */
@RunWith(RobolectricTestRunner.class)
public class SaveGoodsTest {
    private SMShopGoodsManageActivity goods;

    @Before
    public void setUp() {
        Seller.owner();
        goods = Seller.menu(Seller.manage(), "商品管理", SMShopGoodsManageActivity.class);
    }

    @Test
    public void editAndSave() {
        Map<String, Object> product = TestServer.store().byId("mallGoods", 1);
        Seller.row(goods, R.id.recycler_view).findViewById(R.id.shop_manage_change).performClick();
        SMShopMsgSaveGoodsActivity save = Seller.next(goods, SMShopMsgSaveGoodsActivity.class);
        EditText name = (EditText) save.findViewById(R.id.save_goods_title);
        TestServer.await(() -> name.getText().toString().equals("草龟苗"));
        name.setText("精品龟粮");

        save.findViewById(R.id.save_goods_type).performClick();
        SMShopMsgSGSelTypeActivity type = Seller.next(save, SMShopMsgSGSelTypeActivity.class);
        ListView left = (ListView) type.findViewById(R.id.left_recyler_view);
        ListView right = (ListView) type.findViewById(R.id.right_recyler_view);
        TestServer.await(() -> right.getAdapter() != null && right.getAdapter().getCount() == 1);
        left.performItemClick(null, 1, 1);
        TestServer.await(() -> right.getAdapter().getCount() == 1 && "龟粮".equals(String.valueOf(
                ((com.velmelio.app.android.velmelio.android.ui.shopping.shopManage.model.GoodsTypeBean.DataBean) right.getAdapter().getItem(0)).getName())));
        right.performItemClick(null, 0, 0);
        TestServer.await(type::isFinishing);
        Seller.back(save, type);
        assertEquals("龟粮", Seller.text(save.getWindow().getDecorView(), R.id.save_goods_type_tv));

        save.findViewById(R.id.save_goods_detail).performClick();
        SMShopMsgGoodsDetailActivity params = Seller.next(save, SMShopMsgGoodsDetailActivity.class);
        RecyclerView list = (RecyclerView) params.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null);
        View param = Seller.laidOut(list).getChildAt(0);
        assertEquals("净含量", Seller.text(param, R.id.sm_param_name));
        ((EditText) param.findViewById(R.id.sm_param_value)).setText("500克");
        params.findViewById(R.id.detail_confirm).performClick();
        Seller.back(save, params);

        save.findViewById(R.id.save_goods_specifications).performClick();
        SMShopMsgSaveGoodsSpecificasActivity specs = Seller.next(save, SMShopMsgSaveGoodsSpecificasActivity.class);
        Seller.laidOut((RecyclerView) specs.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        SMShopMsgSaveGoodsSpecificalDetailActivity spec = Seller.next(specs, SMShopMsgSaveGoodsSpecificalDetailActivity.class);
        assertEquals("25.0", ((EditText) spec.findViewById(R.id.goods_new_price)).getText().toString());
        ((EditText) spec.findViewById(R.id.goods_new_price)).setText("19.9");
        spec.findViewById(R.id.confirm).performClick();
        Seller.back(specs, spec);
        specs.findViewById(R.id.back).performClick();
        Seller.back(save, specs);

        save.findViewById(R.id.save_goods_confirm).performClick();
        TestServer.await(() -> "精品龟粮".equals(product.get("name")));
        // the save's answer shows the success note, which closes the screen half a second later
        TestServer.await(() -> save.getSupportFragmentManager().findFragmentByTag("ActivityNoticeDialog") != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(save.isFinishing());
        assertEquals("4", product.get("type"));
        assertEquals("[{\"param\":\"净含量\",\"value\":\"500克\"}]", product.get("goodsDetail"));
        assertTrue(String.valueOf(product.get("specificas")).contains("\"dprice\":\"19.9\""));
    }

    @Test
    public void aNewProductNeedsItsName() {
        goods.findViewById(R.id.goods_upload).performClick();
        SMShopMsgSaveGoodsActivity save = Seller.next(goods, SMShopMsgSaveGoodsActivity.class);
        assertEquals("上架新品", Seller.text(save.getWindow().getDecorView(), R.id.header_title));
        save.findViewById(R.id.save_goods_confirm).performClick();
        assertEquals("商品名称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestServer.store().records("mallGoods").size());
    }

    @Test
    public void paramsConfirmedBeforeTheyLoad() {
        String detail = "[{\"param\":\"产地\",\"value\":\"湖南\"}]";
        SMShopMsgGoodsDetailActivity params = Robolectric.buildActivity(SMShopMsgGoodsDetailActivity.class,
                new Intent().putExtra("detail", detail).putExtra("gType", "3")).create().get();
        params.findViewById(R.id.detail_confirm).performClick();
        assertEquals(detail, shadowOf(params).getResultIntent().getStringExtra("detailResult"));
    }

    @Test
    public void anotherClassTappedBeforeTheFirstOnesLoad() {
        SMShopMsgSGSelTypeActivity type = Robolectric.buildActivity(SMShopMsgSGSelTypeActivity.class).create().get();
        ListView left = (ListView) type.findViewById(R.id.left_recyler_view);
        TestServer.await(() -> left.getAdapter() != null);
        left.performItemClick(null, 1, 1);
        ListView right = (ListView) type.findViewById(R.id.right_recyler_view);
        TestServer.await(() -> right.getAdapter() != null);
    }

    @Test
    public void aShipPriceKeepsItsCents() {
        Map<String, Object> product = TestServer.store().byId("mallGoods", 1);
        Seller.row(goods, R.id.recycler_view).findViewById(R.id.shop_manage_change).performClick();
        SMShopMsgSaveGoodsActivity save = Seller.next(goods, SMShopMsgSaveGoodsActivity.class);
        TestServer.await(() -> Seller.text(save.getWindow().getDecorView(), R.id.save_goods_title).equals("草龟苗"));
        save.findViewById(R.id.save_goods_ship).performClick();
        SMShopMsgSaveGoodsShipActivity ship = Seller.next(save, SMShopMsgSaveGoodsShipActivity.class);
        ((EditText) ship.findViewById(R.id.save_goods_ship1_edit)).setText("1.15");
        ship.findViewById(R.id.ship_confirm).performClick();
        Seller.back(save, ship);
        save.findViewById(R.id.save_goods_confirm).performClick();
        TestServer.await(() -> !String.valueOf(product.get("ship")).contains("10.0"));
        assertTrue(String.valueOf(product.get("ship")), String.valueOf(product.get("ship")).contains("\"price\":\"1.15\""));
    }
}
