/*
 * Shows the service phone number and wires three buttons: back finishes, call opens the dialer
 * once a number is known, and question opens the upload form. onCreate fetches the number on a
 * worker thread through ThreadUtil and hands the result to a Handler. That Handler runs on the
 * main thread and is the only place where tel and the label are set.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.officialCustomerService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;

/**
 * The platform's official customer service (from MineHPFragment, MineGoShopActivity, the service
 * tab's custom-service page and the message centre's row of messageType 2): its phone, which the
 * user may call, and a form to send the service a question with pictures
 * (OfficalUploadEvidenceActivity).
 */
public class OfficialCustomerServiceActivity extends SGUHBaseActivity {
    /**
     * The code for the phone result; handleMessage casts msg.obj without checking what, so this is
     * the only message the handler is given.
     */
    private static final int PHONE = 1;
    private TextView phone;
    /**
     * Null until a reply with status 1 arrives; the call button checks it, so taps before that do
     * nothing.
     */
    private String tel;

    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch views.
     */
    @SuppressWarnings("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ServicePhoneBean bean = (ServicePhoneBean) msg.obj;
            if (bean != null && bean.getStatus() == 1) {
                tel = bean.getData();
                phone.setText(tel);
            } else if (bean != null) {
                Toast.makeText(OfficialCustomerServiceActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_official_customer_service);
        phone = (TextView) findViewById(R.id.official_service_phone);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.official_service_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tel != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                }
            }
        });
        findViewById(R.id.official_service_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OfficialCustomerServiceActivity.this, OfficalUploadEvidenceActivity.class));
            }
        });
        // phone is looked up above, before this starts, so it is set by the time the reply reaches
        // the handler.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage(PHONE, Json.ServicePhone(OfficialCustomerServiceActivity.this));
                handler.sendMessage(message);
            }
        });
    }
}
