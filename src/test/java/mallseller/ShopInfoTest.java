package mallseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.SMShopMessageChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.TestServer;

/** The shop's info: a new logo and intro saved; the return address needs its receiver. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest {
    private Map<String, Object> shop;

    @Before
    public void setUp() {
        Seller.owner();
        shop = TestServer.store().byId("mallShops", 1);
        shop.putAll(Seller.map("provinceId", 1, "provinceName", "北京", "cityId", 1, "cityName", "北京"));
    }

    @Test
    public void newLogoAndIntro() throws Exception {
        Seller.picture();
        SMShopMessageChangeActivity edit = Seller.menu(Seller.manage(), "修改资料", SMShopMessageChangeActivity.class);
        EditText intro = (EditText) edit.findViewById(R.id.shop_change_intro_edit_text);
        TestServer.await(() -> intro.getText().toString().equals("养龟用品与龟苗"));
        edit.findViewById(R.id.shop_change_face).performClick();
        Seller.pick(edit);
        TestServer.await(() -> String.valueOf(Seller.field(edit, "face")).contains("shop.jpg"));
        intro.setText("只卖健康龟苗");
        edit.findViewById(R.id.shop_change_confirm_change).performClick();
        TestServer.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("只卖健康龟苗", shop.get("description"));
        assertTrue(String.valueOf(shop.get("logo")).contains("shop.jpg"));
        assertEquals("店主", shop.get("receiverName"));
    }

    @Test
    public void returnAddressNeedsItsReceiver() {
        SMShopMessageChangeActivity edit = Seller.menu(Seller.manage(), "退货地址", SMShopMessageChangeActivity.class);
        EditText name = (EditText) edit.findViewById(R.id.shop_change_name_edit);
        TestServer.await(() -> name.getText().toString().equals("店主"));
        assertEquals("北京-北京", Seller.text(edit.getWindow().getDecorView(), R.id.shop_change_address_tv));
        name.setText("");
        edit.findViewById(R.id.shop_change_confirm_change).performClick();
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        assertEquals("店主", shop.get("receiverName"));
    }

    @Test
    public void aShopWithoutIntroLoadsItsAddress() {
        shop.remove("description");
        SMShopMessageChangeActivity edit = Seller.menu(Seller.manage(), "退货地址", SMShopMessageChangeActivity.class);
        EditText name = (EditText) edit.findViewById(R.id.shop_change_name_edit);
        TestServer.await(() -> name.getText().toString().equals("店主"));
        assertEquals("北京-北京", Seller.text(edit.getWindow().getDecorView(), R.id.shop_change_address_tv));
        assertEquals("0/140", Seller.text(edit.getWindow().getDecorView(), R.id.shop_change_intro_wordNumb));
    }
}
