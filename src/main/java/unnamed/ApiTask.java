package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telbevio.gui.App;
import com.telbevio.gui.R;
import com.telbevio.gui.entity.request.BaseRequest;
import com.telbevio.gui.entity.response.BaseResponse;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One T API call: POSTs the request entity as JSON to {base}t/{code} and parses the reply into the
 * response class named by the subclass's type argument. Every execute() is a fresh call,
 * so a task kept in a field can be re-run. Hooks run on the main thread: a start hook, then
 * onSuccess (error code "0") or onError(code, message), then the end hooks.
 * The subclasses name their end hooks per class (onFinish, onComplete, onError, onFailure, ...);
 * each is cleanup that may run twice, so all of them run at the end of every call.
 */
public abstract class ApiTask<T extends BaseResponse> {

    static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The server.url system property when set, else the server_url string resource. */
    public static String baseUrl() {
        String url = System.getProperty("server.url");
        if (url == null || url.isEmpty()) url = App.context.getString(R.string.server_url);
        return url.endsWith("/") ? url : url + "/";
    }

    protected BaseRequest createRequest() {
        return null;
    }

    public void execute() {
        BaseRequest request = createRequest();
        final Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        onStart();
        Request http = new Request.Builder().url(baseUrl() + "t/" + request.getCode())
                .post(RequestBody.create(JSON, new Gson().toJson(request))).build();
        final int tag = getClass().getEnclosingClass() != null ? getClass().getEnclosingClass().hashCode() : getClass().hashCode();
        Call call = CLIENT.newCall(http);
        RequestManager.add(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RequestManager.remove(tag, call);
                deliver(null, call.isCanceled() ? null : "网络连接失败，请稍后再试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                RequestManager.remove(tag, call);
                try {
                    deliver((BaseResponse) new Gson().fromJson(response.body().string(), type), "服务器返回错误");
                } catch (Exception e) {
                    Logger.error(e, "");
                    deliver(null, "数据解析失败");
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(final BaseResponse data, final String failure) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (data != null && "0".equals(data.getErrorCode())) {
                    onSuccess((T) data);
                } else if (data != null) {
                    onError(data.getErrorCode(), data.getErrorInfo());
                } else if (failure != null) {
                    onError("-1", failure);
                }
                onFailure();
                onFail();
                onError();
                onCancel();
                onCancelled();
                onRequestError();
                onRequestCancelled();
                onFinally();
                onComplete();
                onRequestFinish();
                onFinish();
            }
        });
    }

    public void onStart() {
    }

    public void onSuccess(T response) {
    }

    /** The server's error (or a network failure): shown as a toast unless a task overrides it. */
    public void onError(String code, String message) {
        if (message != null && !message.isEmpty()) ToastUtils.show(message);
    }

    public void onFinish() {
    }

    public void onComplete() {
    }

    public void onError() {
    }

    public void onFailure() {
    }

    public void onRequestFinish() {
    }

    public void onCancel() {
    }

    public void onFail() {
    }

    public void onFinally() {
    }

    public void onCancelled() {
    }

    public void onRequestError() {
    }

    public void onRequestCancelled() {
    }

    /**
     * Uploads files (images, voice clips) as multipart/form-data to {base}t/upload and returns the
     * URLs the server gives them, in order. Blocking: called from the upload tasks' background
     * thread. A file that cannot be read or sent throws IOException.
     */
    public static List<String> upload(List<Uri> files) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Uri uri : files) {
            InputStream in = App.context.getContentResolver().openInputStream(uri);
            byte[] bytes;
            try {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                bytes = out.toByteArray();
            } finally {
                in.close();
            }
            String name = uri.getLastPathSegment() == null ? "file" : uri.getLastPathSegment();
            body.addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes));
        }
        if (CommentDialogHelper.getSessionToken() != null) body.addFormDataPart("sessionToken", CommentDialogHelper.getSessionToken());
        Request http = new Request.Builder().url(baseUrl() + "t/upload").post(body.build()).build();
        Response response = CLIENT.newCall(http).execute();
        JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
        if (reply == null || !reply.has("files")) throw new IOException("upload failed");
        List<String> urls = new ArrayList<>();
        JsonElement sent = reply.get("files");
        if (!sent.isJsonArray()) urls.add(sent.getAsString());
        else for (JsonElement url : sent.getAsJsonArray()) urls.add(url.getAsString());
        return urls;
    }
}
