/*
 * Shows a paged list of global messages fetched from the server. Two ApiTask subclasses share the
 * fragment's page counter. PageLoadTask resets it, requests that page and hands the result to
 * replaceItems. RefreshTask, started from markLoading, requests the page at the current counter
 * and hands it to appendItems. Each successful response stores the has-next flag and advances the
 * counter, so repeated RefreshTask runs walk forward one page at a time.
 */
package com.telbevio.gui.ui.pub;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.request.MineMessageListGlobalRequest;
import com.telbevio.gui.entity.response.MineMessageListGlobal;
import com.telbevio.gui.entity.response.MineMessageListGlobalResponse;
import com.telbevio.gui.ui.base.ItemListFragment;

import java.util.List;

import unnamed.ApiTask;
import unnamed.DisplayUtils;
import unnamed.ItemAdapter;
import unnamed.MsgGlobalAdapter;

public class MsgGlobalPagerItemFragment extends ItemListFragment<MineMessageListGlobal> {

    public static MsgGlobalPagerItemFragment newInstance() {
        return new MsgGlobalPagerItemFragment();
    }

    @Override
    protected ItemAdapter<MineMessageListGlobal> createAdapter(List<MineMessageListGlobal> items) {
        // The items argument is not used here: the adapter is built from the activity alone, and
        // its rows arrive later through replaceItems or appendItems.
        return new MsgGlobalAdapter(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ListView listView = viewFinder.find(android.R.id.list);
        // A ColorDrawable made without a color is transparent, so the divider adds only a gap of 8
        // dp between rows, converted to pixels for the screen density.
        listView.setDivider(new ColorDrawable());
        listView.setDividerHeight(DisplayUtils.dpToPx(8.0F));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested once the host activity exists; onRefresh repeats the same
        // full reload.
        new PageLoadTask().execute();
    }

    @Override
    public void onRefresh() {
        new PageLoadTask().execute();
    }


    @Override
    public boolean onItemLongClick(int position, MineMessageListGlobal messageListGlobal) {
        // The long press is reported as handled whenever isItemClickable returns true, which the
        // method below does for every item.
        return isItemClickable(position, messageListGlobal);
    }

    @Override
    public void markLoading() {
        super.markLoading();
        // RefreshTask keeps the current page counter rather than resetting it.
        new RefreshTask().execute();
    }

    class PageLoadTask extends ApiTask<MineMessageListGlobalResponse> {

        private PageLoadTask() {
            // The resets happen in the constructor, before execute, so the request built later
            // starts from the reset page.
            resetTimestamp();
            resetPage();
        }

        @Override
        protected BaseRequest createRequest() {
            return new MineMessageListGlobalRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onError() {
            hideProgress();
            // A failure stops both hideProgress's indicator and the refresh spinner, while
            // completion stops only the spinner.
            stopRefreshing();
        }

        @Override
        public void onComplete() {
            stopRefreshing();
        }

        @Override
        public void onSuccess(MineMessageListGlobalResponse body) {
            replaceItems(body.getMineMessageListGlobals());
            setHasNext(body.getHaveNext());
            // The counter advances only after a successful response, so after a failed load the
            // next RefreshTask asks for the same page again.
            incrementPage();
        }
    }

    class RefreshTask extends ApiTask<MineMessageListGlobalResponse> {

        private RefreshTask() {}

        @Override
        protected BaseRequest createRequest() {
            return new MineMessageListGlobalRequest(PAGE_SIZE, getPage());
        }

        @Override
        public void onError() {
            // Both onError and onFinish call clearLoading, so the mark set by markLoading is
            // cleared on failure as well as at the end.
            clearLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            clearLoading();
        }

        @Override
        public void onSuccess(MineMessageListGlobalResponse body) {
            appendItems(body.getMineMessageListGlobals());
            setHasNext(body.getHaveNext());
            incrementPage();
        }
    }

    public boolean isItemClickable(int position, MineMessageListGlobal messageListGlobal) {
        return true;
    }

}
