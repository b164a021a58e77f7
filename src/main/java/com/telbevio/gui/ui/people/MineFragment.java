/*
 * Builds the user's personal page: onViewCreated wires every tagged menu row and the four buttons
 * to this fragment as click listener, sizes the login header and places a LoginInfoFragment in it.
 * onClick then routes each view id either straight to another screen or through
 * CommentDialogHelper.requireLogin with a callback object built around this fragment. onResume and
 * the logout branch keep the logout button's visibility in step with the login state. RESULT_OK
 * activity results are passed down to the fragments from presenter.getFragments(), so the embedded
 * header can react to them.
 */
package com.telbevio.gui.ui.people;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telbevio.gui.R;
import com.telbevio.gui.ui.base.BaseFragment;
import com.telbevio.gui.ui.pub.AboutUsActivity;
import com.telbevio.gui.ui.service.ProductListActivityV2;
import com.telbevio.gui.ui.service.ShoppingCarActivity;
import com.telbevio.gui.ui.service.WebActionActivity;

import unnamed.AuthCancelListener;
import unnamed.AuthConfirmListener;
import unnamed.AuthCallback;
import unnamed.CommentDialogHelper;
import unnamed.ToastUtils;
import unnamed.DisplayUtils;
import unnamed.ShareHelper;
import unnamed.UploadCallback;
import unnamed.BusProvider;
import unnamed.PushHelper;
import unnamed.ProfileCallback;
import unnamed.WalletCallback;
import unnamed.CouponCallback;
import unnamed.FavoriteCallback;
import unnamed.HistoryCallback;
import unnamed.SettingCallback;
import unnamed.FeedbackCallback;
import unnamed.OrderCallback;
import unnamed.ActionCallback;

/*
 * 我的页面
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached in onViewCreated so that onResume and the logout branch can toggle it without looking
     * it up again.
     */
    private View logoutButton;

    /**
     * Public, so the auth dialog built in showAuthDialog can be reached from outside this class;
     * it is null until that method first runs.
     */
    public Dialog dialog;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        logoutButton = viewFinder.find(R.id.btn_logout);


        // The layout must tag its rows "ll_mine_1" through "ll_mine_15". A missing tag makes
        // findViewWithTag return null, and this call then throws. onClick tells the same views
        // apart by their ids.
        for (int i = 1; i <= 15; i++) {
            rootView.findViewWithTag("ll_mine_" + i).setOnClickListener(this);
        }
        viewFinder.find(R.id.btn_logout).setOnClickListener(this);
        viewFinder.find(R.id.btn_service).setOnClickListener(this);
        viewFinder.find(R.id.btn_order).setOnClickListener(this);
        viewFinder.find(R.id.btn_action).setOnClickListener(this);
        // Gives the login header a height of 50/128 of the screen width. For a 1080 px wide screen
        // that is 1080 * 50 / 128f = 421.875, truncated to 421.
        viewFinder.find(R.id.fl_login_info).setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getScreenWidth() * 50 / 128f)));

        // The header content lives in its own LoginInfoFragment, which is put into fl_login_info
        // after the container has been resized.
        presenter.beginTransaction()
                .replace(R.id.fl_login_info, LoginInfoFragment.newInstance())
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded. Each fragment from presenter.getFragments() gets
        // the same request code, result code and data.
        if (resultCode == Activity.RESULT_OK) {
            for (Fragment fragment : presenter.getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the button reappears after a login done on another screen
        // and stays hidden while the user is logged out.
        logoutButton.setVisibility(CommentDialogHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示认证服务说明对话框
     */
    private void showAuthDialog(UploadCallback callback) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("《示例认证服务说明》")
                .setMessage("示例加V认证是对示例网APP个人用户真实身份的确认。\n" +
                        "示例认证后，用户将在示例网APP中看到认证个人特有的标识。\n" +
                        "认证成功后，用户的帐号名称、认证标识及认证信息将会被保留一年。\n" +
                        "示例网用户在VIP2（积分300）以上即可申请示例加V认证。\n" +
                        "示例加V认证免费。")
                .setNegativeButton("取消", new AuthCancelListener(this))
                .setPositiveButton("同意", new AuthConfirmListener(this, callback))
                .create();
        // A tap outside the dialog does not dismiss it, which leaves the two buttons to answer it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_action:
                // Login-gated entries hand CommentDialogHelper.requireLogin a callback object
                // holding this fragment instead of opening their screen directly.
                CommentDialogHelper.requireLogin(activity, new ActionCallback(this));
                break;
            case R.id.btn_logout:
                // 退出登陆逻辑
                CommentDialogHelper.logout();
                // Hidden right away rather than waiting for onResume. The "Logout" string is then
                // posted on the shared bus so that subscribers elsewhere can react to the logout.
                logoutButton.setVisibility(View.GONE);
                BusProvider.getInstance().post("Logout");
                break;
            case R.id.btn_service:
                startActivity(ProductListActivityV2.createIntent(activity));
                break;
            case R.id.btn_order:
                CommentDialogHelper.requireLogin(activity, new OrderCallback(this));
                break;
            case R.id.ll_mine_1: //购物车
                startActivity(ShoppingCarActivity.newIntent(activity));
                break;
            case R.id.ll_mine_2://分享客户端下载地址
                // The share helper is set up, filled with the title, text and download link, and
                // then shown, in that order, with each call taking the activity.
                ShareHelper.init(activity);
                ShareHelper.setContent(activity,"示例网客户端下载","","示例网客户端下载，随时随地学养龟",
                        "http://www.app.example/app.html");
                ShareHelper.show(activity);
                break;
            case R.id.ll_mine_3:
                CommentDialogHelper.requireLogin(activity, new ProfileCallback(this));
                break;
            case R.id.ll_mine_4:
                CommentDialogHelper.requireLogin(activity, new WalletCallback(this));
                break;
            case R.id.ll_mine_5:
                CommentDialogHelper.requireLogin(activity, new CouponCallback(this));
                break;
            case R.id.ll_mine_6:
                CommentDialogHelper.requireLogin(activity, new FavoriteCallback(this));
                break;
            case R.id.ll_mine_7:
                CommentDialogHelper.requireLogin(activity, new HistoryCallback(this));
                break;
            case R.id.ll_mine_8:
                CommentDialogHelper.requireLogin(activity, new SettingCallback(this));
                break;
            case R.id.ll_mine_11://消息
                startActivity(MsgActivity.newIntent(activity));
                break;
            case R.id.ll_mine_10:
                // Not login-gated: this row goes straight to PushHelper.open with the flag true.
                PushHelper.open(activity, true);
                break;
            case R.id.ll_mine_9:
                CommentDialogHelper.requireLogin(activity, new FeedbackCallback(this));
                break;
            case R.id.ll_mine_12://关于我们
                startActivity(AboutUsActivity.newIntent(activity));
                break;
            case R.id.ll_mine_13://认证
                if (CommentDialogHelper.isLoggedIn()) {
                    // The dialog appears only when neither status equals 1. For example, auth
                    // status 0 with verify status 1 shows the toast instead. A logged-out user is
                    // sent to the login screen first.
                    if (CommentDialogHelper.getAuthStatus() != 1 && CommentDialogHelper.getVerifyStatus() != 1) {
                        showAuthDialog(new AuthCallback(this));
                    } else {
                        ToastUtils.show("该用户已经验证通过，无需再次申请");
                    }
                } else {
                    startActivity(LoginActivity.createIntent(activity));
                }

                break;
            case R.id.ll_mine_14://帮助
                startActivity(WebActionActivity.createIntent(
                        activity, getResources().getString(R.string.web_help_link), "使用帮助"
                ));
                break;
            case R.id.ll_mine_15://置顶记录
                // Passing true opens OrderActivity on the stick record list rather than on the
                // order pager.
                startActivity(OrderActivity.newIntent(activity, true));
                break;
        }
    }

}
