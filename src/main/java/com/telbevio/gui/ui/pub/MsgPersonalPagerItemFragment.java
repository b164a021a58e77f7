/*
 * Shows the user's personal messages as a paged list, opens a matching detail screen on tap and
 * offers deletion on long press. PageLoadTask resets the page counter and replaces the items with
 * the first response. RefreshTask, started from markLoading, appends the page at the current
 * counter. Each success stores the has-next flag and advances the counter. Deletion is handed to
 * MsgDeleteListener together with this fragment and the pressed message. The static
 * getListFragment lets outside code obtain refreshAdapter's result for a given fragment.
 */
package com.telbevio.gui.ui.pub;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.MineMessageListPersonalRequest;
import com.telbevio.gui.entity.response.MineMessageListPersonal;
import com.telbevio.gui.entity.response.MineMessageListPersonalResponse;
import com.telbevio.gui.ui.base.ItemListFragment;
import com.telbevio.gui.ui.chat.ChatActivity;
import com.telbevio.gui.ui.news.NewsDetailActivity;
import com.telbevio.gui.ui.post.PostDetailActivity;
import com.telbevio.gui.ui.supply.SupplyDemandDetailActivityV2;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ItemAdapter;
import unnamed.MsgDeleteListener;
import unnamed.MsgPersonalAdapter;

public class MsgPersonalPagerItemFragment extends ItemListFragment<MineMessageListPersonal> {




    public static MsgPersonalPagerItemFragment newInstance() {
        return new MsgPersonalPagerItemFragment();
    }

    @Override
    protected ItemAdapter<MineMessageListPersonal> createAdapter(List<MineMessageListPersonal> items) {
        // The items argument is not used; rows arrive later through replaceItems or appendItems.
        return new MsgPersonalAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView listView = viewFinder.find(android.R.id.list);
        listView.setDivider(new ColorDrawable());
        // The transparent ColorDrawable makes the divider an empty 8 dp gap between rows.
        listView.setDividerHeight(DisplayUtils.dpToPx(8.0F));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is loaded once the activity exists; onRefresh repeats this full reload
        // from a reset page.
        new PageLoadTask().execute();
    }

    @Override
    public void onRefresh() {
        new PageLoadTask().execute();
    }

    /**
     * Routing by message type: 1 and 2 open PostDetailActivity, 3 and 4 open NewsDetailActivity,
     * and 6 and 7 open SupplyDemandDetailActivityV2, each with an id parsed from getExtra. Type 5
     * opens ChatActivity without an id, and any other type does nothing.
     */
    @Override
    public void onItemClick(int position, MineMessageListPersonal messageListPersonal) {
        // 根据消息类型打开对应的页面
        switch (messageListPersonal.getMessageType()) {
            case 1:
            case 2:
                if (messageListPersonal.getExtra() != null) {
                    // The null check skips navigation when there is no extra. Long.valueOf throws
                    // NumberFormatException unless the extra is a decimal long; for example, an
                    // extra of "42" opens post 42.
                    startActivity(PostDetailActivity.newIntent(activity, Long.valueOf(messageListPersonal.getExtra()),"帖子详情"));
                }
                break;
            case 3:
            case 4:
                if (messageListPersonal.getExtra() != null) {
                    startActivity(NewsDetailActivity.createIntent(activity, Long.valueOf(messageListPersonal.getExtra()),"资讯详情"));
                }
                break;
            case 5:
                // Type 5 needs no extra, so nothing is checked before starting the chat screen.
                startActivity(ChatActivity.createIntent(activity));
                break;
            case 6:
            case 7:
                if (messageListPersonal.getExtra() != null) {
                    startActivity(SupplyDemandDetailActivityV2.newIntent(activity, Long.valueOf(messageListPersonal.getExtra()),"供求详情", 2));
                }
                break;

        }
    }

    @Override
    public boolean onItemLongClick(int position, MineMessageListPersonal messageListPersonal) {
        // The dialog has a single entry, and MsgDeleteListener receives its click along with this
        // fragment and the message. The method returns true to report the press as handled.
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{
                        "删除",

                }, new MsgDeleteListener(this, messageListPersonal))
                .create()
                .show();
        return true;
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // Loading more uses RefreshTask, which appends results instead of replacing them.
        new RefreshTask().execute();
    }

    /**
     * A static accessor that returns whatever refreshAdapter returns for the given fragment.
     */
    static public ItemListFragment getListFragment(MsgPersonalPagerItemFragment fragment){
        return fragment.refreshAdapter();
    }

    class PageLoadTask extends ApiTask<MineMessageListPersonalResponse> {

        private PageLoadTask() {
            // The resets run in the constructor, before execute, so the request starts from the
            // reset page.
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new MineMessageListPersonalRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onError() {
            hideProgress();
            stopRefreshing();
        }

        @Override
        public void onComplete() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(MineMessageListPersonalResponse body) {
            replaceItems(body.getMineMessageListPersonals());
            setHasNext(body.getHaveNext());
            // The counter advances only on success, so a failed load leaves the same page to be
            // requested next time.
            incrementPage();
        }
    }

    class RefreshTask extends ApiTask<MineMessageListPersonalResponse> {

        private RefreshTask() {}

        @Override
        protected BaseRequest createRequest() {
            return new MineMessageListPersonalRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onError() {
            // Both onError and onFinish call clearLoading, so the loading mark is cleared after a
            // failure too.
            clearLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            clearLoading();
        }

        @Override
        public void onSuccess(MineMessageListPersonalResponse body) {
            appendItems(body.getMineMessageListPersonals());
            setHasNext(body.getHaveNext());
            incrementPage();
        }
    }

}
