/*
 * Static helpers that build feed-ad list rows and open screens for a result. Picked pictures come
 * back under request 10001, camera shots under 10024 and web payment under 10013, so a caller's
 * onActivityResult must match these codes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.telbevio.gui.entity.response.FeedAd;
import com.telbevio.gui.ui.pub.ImageSelectActivity;
import com.telbevio.gui.ui.service.WebActionActivity;
import com.telbevio.gui.ui.service.WebPayActivity;

/**
 * Feed-ad rows and taps, the picture pickers (request 10001, camera 10024), the web-pay page
 * (request 10013), and phone calls and messages.
 */
public class FeedAdViewFactory {

    /** An ad row: its picture, full width, 2:5 high. */
    public static View createView(Activity activity, View convertView, FeedAd feedAd, int width) {
        // A recycled row is reused only when it is already an ImageView, so rows from other item
        // types are never reused here.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height is 2/5 of the width, for example 1080 gives 432 px. A width of 0 or less falls
        // back to 120 dp.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                width > 0 ? width * 2 / 5 : DisplayUtils.dpToPx(120)));
        ImageLoader.display(feedAd.getImgUrl(), view);
        return view;
    }

    /** Opens the ad's link in the app's web screen. */
    public static void openFeedAd(Activity activity, FeedAd feedAd) {
        // An ad with a null or empty link does nothing when tapped.
        if (feedAd.getLinkUrl() != null && !feedAd.getLinkUrl().isEmpty()) {
            activity.startActivity(WebActionActivity.createIntent(activity, feedAd.getLinkUrl(), feedAd.getTitle()));
        }
    }

    public static void pickImages(Activity activity, int max) {
        activity.startActivityForResult(ImageSelectActivity.newIntent(activity, max), 10001);
    }

    public static void takePhoto(Activity activity, Uri output) {
        // The camera app writes the photo to the output Uri, and the result arrives under request
        // 10024.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output), 10024);
    }

    /** The web-pay page for the HTML of a pay request. */
    public static void openUrl(Activity activity, String html) {
        // The HTML is passed in the "requestStr" extra, and the outcome returns under request
        // 10013.
        activity.startActivityForResult(new Intent(activity, WebPayActivity.class).putExtra("requestStr", html), 10013);
    }

    public static void call(Activity activity, String phone) {
        // ACTION_DIAL only fills in the number in the dialer, and the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void sendSms(Activity activity, String phone, String body) {
        // Opens a messaging app addressed to the number, with the text put in as the message body.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)).putExtra("sms_body", body));
    }
}
