/*
 * Lets a merchant attach a courier company and a tracking number to an order or an after-sale
 * record. The company name comes back from SMBusinessChangeExpress, and the number is typed in or
 * filled from a scan result. On confirm, both values are checked for emptiness and sent in a form
 * body on a background thread, and the reply reaches handler on the main thread. Status 1 closes
 * the screen with a "success" extra set to true for the caller. Any other status shows the server
 * message and keeps the screen open, and the type extra selects the request and its field names.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.orderCenterBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.SGUHBaseActivity;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.ThreadUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.orderCenter.model.OrderJson;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.android.ui.utilsview.StaticControll;
import com.velmelio.app.android.velmelio.utils.android.IntentTools;

import okhttp3.FormBody;

public class SMBusinessRelationExpress extends SGUHBaseActivity implements View.OnClickListener {

    /**
     * Request code for the courier picker. Scan results are told apart by StaticControll.SAOYISAO
     * instead.
     */
    private static final int CODE = 101;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.shop_manage_business_shop_header)
    LinearLayout shopManageBusinessShopHeader;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.sm_change_express)
    RelativeLayout smChangeExpress;
    @Bind(R.id.sm_edit_express_numb)
    EditText smEditExpressNumb;
    @Bind(R.id.express_name)
    TextView expressName;
    @Bind(R.id.saoyisao)
    TextView saoyisao;

    /**
     * Identifier from the "orderId" extra, sent under a different form key depending on type.
     */
    private String orderId;
    /**
     * Stays empty until a courier is picked, and confirm refuses to send while it is still empty.
     */
    private String shipName = "";
    /**
     * Read from the edit box only when confirm is pressed.
     */
    private String shipCode = "";
    private InputMethodManager methodManager;

    /**
     * A value of 1, also the default when the extra is missing, selects the order binding request.
     * Any other value selects the after-sale shipping request.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_express);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        type = intent.getIntExtra("type", 1);
        back.setOnClickListener(this);
        smChangeExpress.setOnClickListener(this);
        confirm.setOnClickListener(this);
        saoyisao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!shipCode.equals("") && shipName.equals("")) {

                }
                finish();
                break;
            case R.id.sm_change_express:
                // SMBusinessChangeExpress returns the chosen name under "express", which
                // onActivityResult handles for CODE.
                startActivityForResult(new Intent(this, SMBusinessChangeExpress.class), CODE);
                break;
            case R.id.confirm:
                hideInput();
                // The text is read again at confirm time, so the number sent is whatever was last
                // scanned or edited.
                shipCode = smEditExpressNumb.getText().toString();
                if (shipCode.equals("") || shipName.equals("")) {
                    Toast.makeText(this, "快递单号或物流公司不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both branches send the same three values. Only the request and the key names
                // differ: orderId, shipName and shipCode versus afterServiceNumber, shippingName
                // and shippingCode.
                if (type == 1) {
                    // The body is built on the main thread and captured by the runnable, so later
                    // edits to the fields do not change what is sent.
                    final FormBody formBodyPay = new FormBody.Builder()
                            .add("orderId", orderId)
                            .add("shipName", shipName)
                            .add("shipCode", shipCode).build();
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            ShowSuccessBean showSuccessBean = OrderJson.shipBinding(SMBusinessRelationExpress.this, formBodyPay);
                            Message message = handler.obtainMessage();
                            message.obj = showSuccessBean;
                            handler.sendMessage(message);
                        }
                    });
                } else {
                    final FormBody formBodyPay = new FormBody.Builder()
                            .add("afterServiceNumber", orderId)
                            .add("shippingName", shipName)
                            .add("shippingCode", shipCode).build();
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            ShowSuccessBean showSuccessBean = OrderJson.shippingCode(SMBusinessRelationExpress.this, formBodyPay);
                            Message message = handler.obtainMessage();
                            message.obj = showSuccessBean;
                            handler.sendMessage(message);
                        }
                    });
                }
                break;
            case R.id.saoyisao:
                IntentTools.startSaoYiSao(this);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or scan leaves the current values as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE) {
                shipName = data.getStringExtra("express");
                expressName.setText(shipName);
            } else if (requestCode == StaticControll.SAOYISAO) {
                String result = data.getStringExtra("result");
                // The scanned text only fills the box. It becomes shipCode when confirm is
                // pressed.
                smEditExpressNumb.setText(result);
            }

        }
    }


    /**
     * Created with the activity on the main thread, so finishing the screen and showing toasts
     * happen on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ShowSuccessBean showSuccessBean = (ShowSuccessBean) msg.obj;
            if (showSuccessBean.getStatus() == 1) {
                Intent data = new Intent();
                data.putExtra("success", true);
                setResult(RESULT_OK, data);
                finish();
            } else {
                Toast.makeText(SMBusinessRelationExpress.this, showSuccessBean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };


    private void hideInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view inside the
        // window holds focus.
        methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(
                getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
