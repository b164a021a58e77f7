package guimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.activity.activity.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.TestServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    @Before
    public void setUp() {
        TestServer.reset();
    }

    /** V45: the tab shows hot circles, active users and the newest posts. */
    @Test
    public void homeShowsCirclesUsersAndNewPosts() {
        Object ann = Guimi.user("Ann");
        Guimi.post(ann, 1, "first turtle");
        MainTabActivity main = Guimi.guimiTab();
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.gm_hot_quan_recyler_view);
        TestServer.await(() -> hot.getAdapter() != null && Guimi.row(hot, "草龟圈") != null);
        RecyclerView users = (RecyclerView) main.findViewById(R.id.gm_huoyue_recyler_view);
        TestServer.await(() -> users.getAdapter() != null && Guimi.row(users, "Ann") != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.gm_hp_view_pager);
        TestServer.await(() -> Guimi.shows(pager, "first turtle"));
    }
}
