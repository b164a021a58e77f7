package unnamed;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

/** Tells the user when the speech recognizer of a voice-search screen could not start. */
public class SpeechInitListener implements InitListener {

    public SpeechInitListener(Object host) {
    }

    @Override
    public void onInit(int code) {
        if (code != ErrorCode.SUCCESS) {
            ToastUtils.show("无法启动语音识别，错误码：" + code);
        }
    }
}
