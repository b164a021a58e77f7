package unnamed;

/** A screen that can show a progress dialog. */
public interface ProgressView {
    void showLoading();

    void showProgress(String message);

    void hideProgress();
}
