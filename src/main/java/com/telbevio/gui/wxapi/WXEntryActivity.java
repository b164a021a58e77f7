package com.telbevio.gui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velmelio.app.android.velmelio.android.ui.utilsview.WXStaticMsg;

/**
 * WeChat calls this screen back after a sign-in or a share. A granted sign-in leaves its code in
 * WXStaticMsg, which the login and binding screens read when they come back to the front.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** What a screen that signs in with WeChat hears (its openId and the reply's text). */
    public interface OnBackListener {
        void onListener(String openId, String allmeaage);
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXStaticMsg.code = ((SendAuth.Resp) resp).code;
            WXStaticMsg.isLogin = true;
        }
        finish();
    }
}
