package mallbuyer;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchAllTypeListActivity;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** V85: from the mall tab the buyer searches goods and shops (the words are kept), and browses the categories. */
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
        shadowOf(search).setCurrentFocus(input);
        input.setText("龟");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SMSearchDetailActivity found = Mall.follow(search, SMSearchDetailActivity.class);
        TestServer.await(() -> Mall.shows(found, "草龟苗"));
        found.findViewById(R.id.shop_search_rl2).performClick();
        TestServer.await(() -> Mall.shows(found, "龟友小店"));

        SMSearchActivity again = Robolectric.buildActivity(SMSearchActivity.class).setup().get();
        assertTrue(Mall.shows(again, "龟"));

        main.findViewById(R.id.header_msg).performClick();
        SMSearchAllTypeListActivity types = Mall.follow(main, SMSearchAllTypeListActivity.class);
        TestServer.await(() -> Mall.shows(types, "草龟"));
    }
}
