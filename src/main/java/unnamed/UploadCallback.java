package unnamed;

import java.util.List;

/** Told when a step is done: the upload tasks pass the uploaded files' URLs, a confirmation passes null. */
public interface UploadCallback {
    void onResult(List<String> urls);
}
