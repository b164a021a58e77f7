package com.velmelio.app.android.velmelio.utils.android;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The scanner of the scan screen: instead of closing the screen with the code it read, it hands
 * the result to the screen's SgCaptureListener, as onActivityResult would get it.
 */
public class CaptureUtil extends CaptureManager {

    public interface SgCaptureListener {
        void resultClick(int requestCode, int resultCode, android.content.Intent intent);
    }

    private SgCaptureListener listener;

    public CaptureUtil(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    public void setSgCaptureListener(SgCaptureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (listener != null) {
            listener.resultClick(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, resultIntent(rawResult, null));
        }
    }
}
