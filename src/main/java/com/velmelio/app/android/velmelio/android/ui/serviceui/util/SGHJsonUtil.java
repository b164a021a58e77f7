/*
 * Calls the inquiry, doctor and user-list endpoints through JsonUitl's get and post, treating
 * status 1 as success, so every list call answers an empty list rather than null. Uploads skip
 * JsonUitl and hand files to HttpUtil, all posting to the one shared UPLOAD path; the kind of
 * upload is told by which HttpUtil method is used and by the code passed to it. Every call blocks
 * until the server answers.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.util;

import android.content.Context;
import android.text.TextUtils;

import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.DoctorAskBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.DoctorTuCao;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryItemBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.InquiryListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.NoResultBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UploadBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle.UserQuestionListBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.UserBean;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * Blocking calls of the turtle hospital (inquiries and doctors), the user lookup and the file
 * uploads (run them through ThreadUtil). A call that fails gives null, or an empty list where a
 * list is asked for.
 */
public class SGHJsonUtil {

    /**
     * Shared upload endpoint for pictures, videos and audio.
     */
    private static final String UPLOAD = "/api/public/upload.json";

    /** The inquiries of a doctor in the given state. */
    public static List<DoctorAskBean.DataBean> DoctorReceiveList(Context context, int type, int p) {
        // type and p are sent as given; a failed page gives an empty list, the same as a page with
        // no entries.
        DoctorAskBean bean = JsonUitl.get(context, "/api/inquiry/doctorReceiveList.json?type=" + type + "&p=" + p, DoctorAskBean.class);
        return bean != null && bean.getStatus() == 1 ? JsonUitl.list(bean.getData()) : new ArrayList<DoctorAskBean.DataBean>();
    }

    /** What the users said of the doctor. */
    public static List<DoctorTuCao.DataBean> DoctorTuCao(Context context, int p) {
        DoctorTuCao bean = JsonUitl.get(context, "/api/inquiry/doctorTuCao.json?p=" + p, DoctorTuCao.class);
        return bean != null && bean.getStatus() == 1 ? JsonUitl.list(bean.getData()) : new ArrayList<DoctorTuCao.DataBean>();
    }

    public static List<UserQuestionListBean.DataBean> userQuestionList(Context context, int p) {
        UserQuestionListBean bean = JsonUitl.get(context, "/api/inquiry/userQuestionList.json?p=" + p, UserQuestionListBean.class);
        return bean != null && bean.getStatus() == 1 ? JsonUitl.list(bean.getData()) : new ArrayList<UserQuestionListBean.DataBean>();
    }

    public static List<InquiryListBean.DataBean> myFavList(Context context, int p) {
        InquiryListBean bean = JsonUitl.get(context, "/api/inquiry/myFavList.json?p=" + p, InquiryListBean.class);
        return bean != null && bean.getStatus() == 1 ? JsonUitl.list(bean.getData()) : new ArrayList<InquiryListBean.DataBean>();
    }

    public static InquiryItemBean.DataBean inquiryItem(Context context, String id) {
        // The id is URL-encoded; null gives "id=", and a failure answers null.
        InquiryItemBean bean = JsonUitl.get(context, "/api/inquiry/item.json?id=" + JsonUitl.encode(id), InquiryItemBean.class);
        return bean != null && bean.getStatus() == 1 ? bean.getData() : null;
    }

    /** type 1 adds the inquiry to the favourites, 2 takes it out; true when the server did it. */
    public static boolean collectInquiry(Context context, FormBody formBody, int type) {
        // Only type 1 adds to the favourites; any other value posts to unFav.
        NoResultBean bean = JsonUitl.post(context, type == 1 ? "/api/inquiry/fav.json" : "/api/inquiry/unFav.json", formBody, NoResultBean.class);
        return bean != null && bean.getStatus() == 1;
    }

    /** Closes an inquiry. */
    public static NoResultBean setfinish(Context context, FormBody formBody) {
        // Gives the server's bean as is; the caller must check its status.
        return JsonUitl.post(context, "/api/inquiry/setFinish.json", formBody, NoResultBean.class);
    }

    /** The names and faces of the given users. */
    public static List<UserBean.DataBean> getUserDataBeen(Context context, List<String> userIds) {
        // The ids are joined with commas and then encoded, so ["7", "9"] becomes "7,9" and is sent
        // as "7%2C9". An empty list sends an empty value.
        UserBean bean = JsonUitl.get(context, "/api/user/userList.json?userIds=" + JsonUitl.encode(TextUtils.join(",", userIds)), UserBean.class);
        return bean != null && bean.getStatus() == 1 ? JsonUitl.list(bean.getData()) : new ArrayList<UserBean.DataBean>();
    }

    /** Uploads the pictures one after the other; the results keep their order. */
    public static List<UploadBean> uploadImg(Context context, File[] files, int filesType) {
        List<UploadBean> uploads = new ArrayList<UploadBean>();
        // One request per file, each waiting for the one before. Whatever postUploadImg answers is
        // added in place, so uploads.get(i) belongs to files[i].
        for (File file : files) {
            uploads.add(HttpUtil.postUploadImg(context, Api.baseUrl + UPLOAD, file, filesType));
        }
        return uploads;
    }

    public static UploadBean uploadImg(Context context, String path, int filesType) {
        // Single-file form of the call above, taking a path instead of a File.
        return HttpUtil.postUploadImg(context, Api.baseUrl + UPLOAD, new File(path), filesType);
    }

    public static UploadBean uploadVideo(Context context, String path, int filesType) {
        // Video and audio differ only by the code 2 or 3 passed to postUpload.
        return HttpUtil.postUpload(context, Api.baseUrl + UPLOAD, path, 2, filesType);
    }

    public static UploadBean uploadAudio(Context context, String path, int filesType) {
        return HttpUtil.postUpload(context, Api.baseUrl + UPLOAD, path, 3, filesType);
    }
}
