/*
 * Robolectric tests that drive the supply post screens end to end against TestServer. setUp resets
 * the store and inserts one shop user and one supply post owned by that user. Each test logs a
 * user in through TC, opens the post from the supply tab's list with open(), then taps views and
 * waits for TestServer records or views to change. open() returns only after both the details and
 * the first comment page have loaded. menu() clicks the action button and returns the list of the
 * latest dialog, so each call looks at a freshly shown dialog.
 */
package tcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.MainActivity;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.supply.CitySelectActivity;
import com.telbevio.gui.ui.supply.SupplyDemandAddActivity;
import com.telbevio.gui.ui.supply.SupplyDemandCategoryActivity;
import com.telbevio.gui.ui.supply.SupplyDemandCommentAddActivity;
import com.telbevio.gui.ui.supply.SupplyDemandDetailActivityV2;
import com.telbevio.gui.ui.supply.SupplyDemandGradeListActivity;
import com.telbevio.gui.ui.people.LoginActivity;
import com.telbevio.gui.ui.people.OrderActivity;
import com.telbevio.gui.ui.service.SupplyPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import support.TestServer;
import tcore.T;

@RunWith(RobolectricTestRunner.class)
public class SupplyPostTest {

    /**
     * The shop user inserted in setUp. Its id becomes the post's userId, and the tests that act as
     * the owner pass it to TC.login.
     */
    private Map<String, Object> shop;
    /**
     * The one post in the store. Tests read its fields after the app has acted (createTime,
     * grade), so they rely on this map being the store's live record.
     */
    private Map<String, Object> post;

    @Before
    public void setUp() {
        // Empties the store first so that ids and records from an earlier test cannot leak in. The
        // post below needs the id from this fresh shop insert.
        TestServer.reset();
        shop = TC.insert("tUsers", "username", "13800000061", "name", "阿龙", "shopName", "龙龟园", "shop", 1);
        // Type 1 with category 11 and city 1 renders as the title and city that openAPost checks.
        // The two imgUrls give the picture grid its two items. viewNum starts at 0, so the single
        // opening in open() makes the count read 1.
        post = TC.insert("tSupplyDemands", "type", 1, "userId", shop.get("id"), "title", "出售草龟苗", "content", "广州自提",
                "cityId", 1, "categoryId", 11, "contactMan", "阿龙", "contactPhone", "13800000061", "viewNum", 0, "grade", 0,
                "imgUrls", Arrays.asList("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"), "createTime", 1);
    }

    /** The post opened from the supply tab's list, its header and comments loaded. */
    private SupplyDemandDetailActivityV2 open() {
        // A fresh MainActivity on each call. Tab 0 is the supply tab, and page 0 of its pager is
        // the supply feed.
        MainActivity main = TC.main();
        View tab = TC.tab(main, 0);
        Fragment supply = TC.page(main.pages.get(0).getChildFragmentManager(), (ViewPager) tab.findViewById(R.id.pager), 0);
        ListView rows = (ListView) supply.getView().findViewById(android.R.id.list);
        // Waits for the feed to load. The one post from setUp gives exactly one row, since
        // TC.count leaves out headers and footers.
        TestServer.await(() -> TC.count(rows) == 1);
        // Tapping row 0 starts the detail activity, which TC.next builds from the started intent.
        TC.tap(rows, 0);
        SupplyDemandDetailActivityV2 detail = TC.next(main, SupplyDemandDetailActivityV2.class);
        // detailsResponse is set once the details request answers, and the views the tests assert
        // on are filled only after that.
        TestServer.await(() -> detail.detailsResponse != null);
        // the comments' first page (its own request) has come once the list asks for page 2 next
        ItemListFragment<?> comments = (ItemListFragment<?>) detail.getSupportFragmentManager().findFragmentById(R.id.content);
        // Tests that add comments read row 0 of this list, so the first page must be in before
        // they act.
        TestServer.await(() -> comments.getPage() > 1);
        return detail;
    }

    /** A post's details, pictures, contact and favourite. */
    @Test
    public void openAPost() {
        // Logged in as a user other than the shop, so the favourite record must carry this user's
        // id rather than the owner's.
        Map<String, Object> me = TC.login("username", "13800000062", "name", "阿龟");
        SupplyDemandDetailActivityV2 detail = open();
        View root = TC.root(detail);
        // Category 11 and type 1 from setUp produce this title.
        assertEquals("【草龟】供应", TC.text(root, R.id.tv_action_bar_title));
        assertEquals("广州自提", TC.text(root, R.id.tv_content));
        assertEquals("广州", TC.text(root, R.id.tv_city));
        assertEquals("13800000061", TC.text(root, R.id.tv_call_phone));
        assertEquals("龙龟园", TC.text(root, R.id.tv_contactname));
        // Reads 1 although setUp stored viewNum 0, because opening the post counted one view.
        assertEquals("1", TC.text(root, R.id.tv_look_num));
        // The picture grid is looked up through the fragment tagged SupplyDemandDetailFragment,
        // not the decor view used above.
        android.widget.GridView pictures = (android.widget.GridView) detail.getSupportFragmentManager()
                .findFragmentByTag("SupplyDemandDetailFragment").getView().findViewById(android.R.id.list);
        assertEquals(2, pictures.getCount());
        TC.click(root, R.id.lin_fav);
        // Waits for exactly one favourite record, then checks that its owner is the logged-in
        // user.
        TestServer.await(() -> TestServer.store().records("tSupplyDemandFavs").size() == 1);
        assertEquals(me.get("id"), TestServer.store().records("tSupplyDemandFavs").get(0).get("ownerId"));
        TC.click(root, R.id.ibtn_call);
        // The call button starts a dial intent, not a direct call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
    }

    /** A logged-in user's favourite stays on the post: no login screen opens. */
    @Test
    public void favouriteWhenLoggedIn() {
        TC.login("username", "13800000066", "name", "阿龟");
        SupplyDemandDetailActivityV2 detail = open();
        TC.click(TC.root(detail), R.id.lin_fav);
        // Runs pending work so that any login screen the click might start has already been
        // started before the loop drains the intents.
        T.settle();
        assertEquals(1, TestServer.store().records("tSupplyDemandFavs").size());
        // Drains every intent the detail screen started. Any intent naming LoginActivity fails the
        // test.
        for (Intent next; (next = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** The owner's menu offers pinning, refreshes the post and deletes it. */
    @Test
    public void theOwnersMenu() {
        // Logging in as the shop makes the post the user's own, so the action button shows the
        // owner's menu.
        TC.login(shop);
        SupplyDemandDetailActivityV2 detail = open();
        ListView menu = menu(detail);
        // Item 1 of the owner's dialog is the pin entry that pinAPost taps.
        assertEquals("置顶", menu.getAdapter().getItem(1));
        // Resets createTime to 1, so the wait below can pass only once item 2 (refresh) has
        // written a later time into the stored post.
        post.put("createTime", 1);
        TC.tap(menu, 2);
        TestServer.await(() -> ((Number) post.get("createTime")).longValue() > 1);
        // Opens the menu again and taps item 4, which deletes the post. The wait ends when no
        // supply records remain.
        TC.tap(menu(detail), 4);
        TestServer.await(() -> TestServer.store().records("tSupplyDemands").isEmpty());
    }

    /**
     * Returns the first ListView found depth first in the dialog's window. The item indices the
     * tests tap depend on that list's order.
     */
    private static ListView menu(SupplyDemandDetailActivityV2 detail) {
        TC.click(TC.root(detail), R.id.btn_action);
        return TC.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
    }

    /** A comment on the post, then a reply to it from the comment list. */
    @Test
    public void commentOnAPost() {
        TC.login("username", "13800000064", "name", "阿龟");
        SupplyDemandDetailActivityV2 detail = open();
        // The SMS button starts the comment form for a result, and TC.forResult builds the form
        // from that intent.
        TC.click(TC.root(detail), R.id.ibtn_sms);
        SupplyDemandCommentAddActivity add = TC.forResult(detail, SupplyDemandCommentAddActivity.class);
        // Submitting an empty form only shows a toast; the form stays usable for the next attempt.
        TC.click(TC.root(add), R.id.btn_sub);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        TC.type(TC.root(add), R.id.et_content, "多少钱一只？");
        TC.click(TC.root(add), R.id.btn_sub);
        // The form finishes once the server accepts the comment. TC.result then hands its result
        // back, after which the detail screen's list shows the new comment.
        TestServer.await(add::isFinishing);
        TC.result(detail, add);
        ListView comments = TC.find(detail.findViewById(R.id.content), ListView.class);
        assertEquals("多少钱一只？", TC.text(TC.row(comments, 0), R.id.tv_content));
        // Tapping a comment opens the same form again, this time as a reply to that comment.
        TC.tap(comments, 0);
        SupplyDemandCommentAddActivity reply = TC.forResult(detail, SupplyDemandCommentAddActivity.class);
        TC.type(TC.root(reply), R.id.et_content, "三十");
        TC.click(TC.root(reply), R.id.btn_sub);
        TestServer.await(reply::isFinishing);
        TC.result(detail, reply);
        assertEquals("三十", TC.text(TC.row(comments, 0), R.id.tv_content));
        // The reply row quotes the replied-to user's name (the commenter logged in above) and the
        // earlier comment's content.
        assertEquals("回复 阿龟：多少钱一只？", TC.text(TC.row(comments, 0), R.id.tv_reply));
        // Index 1 is the reply, the second comment stored. Its supplyDemandId ties it to the post
        // from setUp.
        Map<String, Object> stored = TestServer.store().records("tSupplyDemandComments").get(1);
        assertEquals(post.get("id"), stored.get("supplyDemandId"));
    }

    /** A supply post with category, city and a picture; without a picture it is refused. */
    @Test
    public void publishASupplyPost() throws Exception {
        Map<String, Object> me = TC.login("username", "13800000065", "name", "阿龟");
        MainActivity main = TC.main();
        TC.click(TC.tab(main, 0), R.id.btn_action);
        SupplyDemandAddActivity add = TC.next(main, SupplyDemandAddActivity.class);
        View root = TC.root(add);
        TC.type(root, R.id.et_name, "阿龟");
        TC.type(root, R.id.et_phone, "13800000065");
        TC.type(root, R.id.et_title, "出售黄喉苗");
        TC.type(root, R.id.et_content, "今年新苗");
        TC.click(root, R.id.btn_category);
        SupplyDemandCategoryActivity categories = TC.forResult(add, SupplyDemandCategoryActivity.class);
        ListView groups = (ListView) categories.findViewById(android.R.id.list);
        // Waits for the two category groups. Row 0's inner grid holds that group's categories, and
        // its item 1 is the one later stored as 12.
        TestServer.await(() -> groups.getCount() == 2);
        GridView water = (GridView) TC.row(groups, 0).findViewById(android.R.id.list);
        TC.tap(water, 1);
        // Each picker's choice reaches the form only when TC.result hands it back.
        TC.result(add, categories);
        assertEquals("黄喉拟水龟", TC.text(root, R.id.btn_category));
        TC.click(root, R.id.btn_city);
        CitySelectActivity cities = TC.forResult(add, CitySelectActivity.class);
        ListView cityList = (ListView) cities.findViewById(android.R.id.list);
        TestServer.await(() -> cityList.getCount() == 3);
        TC.tap(cityList, 0);
        TC.result(add, cities);
        // Without a picture the form refuses with a toast, and the store still holds only the post
        // from setUp.
        TC.click(root, R.id.btn_sub);
        assertEquals("供应信息至少选择一张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.store().records("tSupplyDemands").size() == 1);

        GridView pictures = (GridView) root.findViewById(R.id.gv_image);
        // Tapping cell 0 starts the image picker for a result. TC.pickPicture answers it with one
        // temporary file.
        TC.tap(pictures, 0);
        TC.pickPicture(add);
        TC.click(root, R.id.btn_sub);
        TestServer.await(add::isFinishing);
        // Index 1 is the new post, stored after the one from setUp. Category 12, city 1 and one
        // image URL come from the choices above.
        Map<String, Object> stored = TestServer.store().records("tSupplyDemands").get(1);
        assertEquals("出售黄喉苗", stored.get("title"));
        assertEquals(12L, ((Number) stored.get("categoryId")).longValue());
        assertEquals(1L, ((Number) stored.get("cityId")).longValue());
        assertEquals(me.get("id"), stored.get("userId"));
        assertEquals(1, ((List<?>) stored.get("imgUrls")).size());
    }

    /** The owner orders a pin for the post; WeChat is not there to pay, the order stays unpaid in the pin records. */
    @Test
    public void pinAPost() {
        TC.login(shop);
        SupplyDemandDetailActivityV2 detail = open();
        // Item 1 of the owner's menu opens the list of pin packages.
        TC.tap(menu(detail), 1);
        SupplyDemandGradeListActivity suits = TC.next(detail, SupplyDemandGradeListActivity.class);
        ListView packages = (ListView) suits.findViewById(android.R.id.list);
        TestServer.await(() -> packages.getCount() == 2);
        // Row 1 is the seven-day package priced at 30.0.
        View seven = TC.row(packages, 1);
        assertEquals("30.0置顶7天", TC.text(seven, R.id.btn_gradle));
        TC.click(seven, R.id.btn_gradle);
        // The pay screen starts asynchronously after the click, so the test waits for it before
        // TC.next.
        TestServer.await(() -> shadowOf(suits).peekNextStartedActivity() != null);
        SupplyPayActivity pay = TC.next(suits, SupplyPayActivity.class);
        // WeChat is not installed on the test device, so the WeChat button shows the not-installed
        // dialog instead of paying.
        TC.click(TC.root(pay), R.id.btn_wx_payment);
        assertEquals("未安装微信，请先安装微信", TC.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // With nothing paid, the order stays at status 0 and the post's grade stays 0.
        Map<String, Object> order = TestServer.store().records("tGradeOrders").get(0);
        assertEquals(0L, ((Number) order.get("status")).longValue());
        assertEquals(0L, ((Number) post.get("grade")).longValue());

        MainActivity main = TC.main();
        // The Mine tab's ll_mine_15 entry opens the pin records, where the unpaid order is listed
        // by post title and package.
        TC.click(TC.tab(main, 4), R.id.ll_mine_15);
        OrderActivity records = TC.next(main, OrderActivity.class);
        ListView rows = TC.find(records.findViewById(R.id.content), ListView.class);
        TestServer.await(() -> TC.count(rows) == 1);
        assertEquals("出售草龟苗 置顶7天", TC.text(TC.row(rows, 0), R.id.tv_title));
    }
}
