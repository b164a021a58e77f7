/*
 * Static helpers for the message center: each builds a request URL from Api.baseUrl, fetches it
 * through HttpUtil, and turns the JSON reply into a bean with Gson. The two chat-page methods
 * share one flow. They keep only a reply whose status is 1, gather the distinct sender ids, fetch
 * all their faces in one SGHJsonUtil batch call, and then open each voice message (content type
 * "4") in a MediaPlayer to store its length in seconds. sendMsg makes one extra user request to
 * attach the sender's face. The other methods pick an endpoint, fetch, and return the parsed bean
 * without further checks. MediaPlayer.prepare is synchronous, so the chat-page methods wait on
 * every voice file in turn.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velmelio.app.android.velmelio.android.ui.serviceui.sgu.model.UserBean;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.Api;
import com.velmelio.app.android.velmelio.android.ui.serviceui.util.SGHJsonUtil;
import com.velmelio.app.android.velmelio.android.ui.shopping.staticModel.ShowSuccessBean;
import com.velmelio.app.android.velmelio.utils.net.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class ShopCenterJson {
    /**
     * Returns one page of chat messages, with user faces and voice durations filled in. Returns
     * null when no reply comes or the status is not 1, and returns an empty list as-is with no
     * extra requests.
     */
    public static List<SMChatMessageBean.DataBean> messageInfo(Context context, String userGroupId, int timeMax) {
        SMChatMessageBean smChatMessageBean;
        String url;
        // A zero timeMax still sends the endSendTime key, but with an empty value. For example,
        // timeMax 1200 gives "...&endSendTime=1200".
        if (timeMax == 0) {
            url = Api.baseUrl + "/api/message/getMessageInfo.json?userGroupInfoId=" + userGroupId + "&endSendTime=";
        } else {
            url = Api.baseUrl + "/api/message/getMessageInfo.json?userGroupInfoId=" + userGroupId + "&endSendTime=" + timeMax;
        }
        Log.e("shopping", "messageInfo: " + url);
        String messageInfo = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "messageInfo: " + timeMax + messageInfo);
        List<SMChatMessageBean.DataBean> chatListBean;
        // The reply is parsed once here only to read the status, then parsed again on the next
        // line. A null reply short-circuits before Gson runs.
        if (messageInfo != null && (new Gson().fromJson(messageInfo, SMChatMessageBean.class)).getStatus() == 1) {
            smChatMessageBean = new Gson().fromJson(messageInfo, SMChatMessageBean.class);
            chatListBean = smChatMessageBean.getData();
            //通过列表获取设置userFace
            List<String> userIds = new ArrayList<String>();

            // An empty page skips the face lookup and the media probing, and is returned exactly
            // as parsed.
            if (chatListBean.size() != 0) {
                // Keeps first-seen order and drops repeats, so the batch lookup gets each id once.
                // For example, senders A, B, A give [A, B].
                for (int i = 0; i < chatListBean.size(); i++) {
                    if (!userIds.contains(chatListBean.get(i).getUserId())) {
                        userIds.add(chatListBean.get(i).getUserId());
                    }
                }
                List<UserBean.DataBean> userDataBeen = SGHJsonUtil.getUserDataBeen(context, userIds);
                // Each message is compared against every returned user. If two user entries share
                // an id, the later one's face wins. A message with no matching user keeps the face
                // it was parsed with.
                for (int i = 0; i < chatListBean.size(); i++) {
                    for (int j = 0; j < userDataBeen.size(); j++) {
                        if (chatListBean.get(i).getUserId().equals(userDataBeen.get(j).getUserId())) {
                            chatListBean.get(i).setUserFace(userDataBeen.get(j).getFace());
                        }
                    }
                }
                for (int i = 0; i < chatListBean.size(); i++) {
                    SMChatMessageBean.DataBean chat_item = chatListBean.get(i);
                    // The message content is itself a JSON string, parsed into its own bean. Only
                    // type "4" messages get a duration.
                    MineMsgChatContentBean contentBean = new Gson().fromJson(chat_item.getContent(), MineMsgChatContentBean.class);
                    if (contentBean.getType().equals("4")) {
                        String mediaUrl = contentBean.getUrl();
                        MediaPlayer mp = new MediaPlayer();
                        // Failures from setDataSource or prepare are printed and swallowed.
                        // Execution still goes on to getDuration and release for that player.
                        try {
                            mp.setDataSource(Api.SGHBaseUrl + mediaUrl);
                            mp.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // getDuration gives milliseconds, and the division and cast truncate to
                        // whole seconds. For example, 3500 ms becomes 3.5, which is stored as 3.
                        double mediaTime = mp.getDuration();
                        Log.d("test", "### duration: " + mediaTime);
                        // Releasing each player before moving to the next message means only one
                        // player is open at a time.
                        mp.release();
                        chat_item.setMediaTime((int) (mediaTime / 1000));
                    }
                }
            }
        } else {
            chatListBean = null;
        }
        return chatListBean;
    }

    /**
     * Fetches the view for one user group and returns whatever Gson produces. The status is not
     * checked and there is no null handling.
     */
    public static ChatUserMsgBean chatUserMsgBean(String userGroupInfoId, Context context) {
        String url = Api.baseUrl + "/api/message/getMessageUserGroupInfoView.json?userGroupInfoId=" + userGroupInfoId;
        String userMsg = HttpUtil.getStringByOkHttp(url, context);
        Log.e("test", "chatUserMsgBean: " + userMsg);
        ChatUserMsgBean chatUserMsgBean = new Gson().fromJson(userMsg, ChatUserMsgBean.class);
        return chatUserMsgBean;
    }

    /**
     * Same pipeline as messageInfo, but it asks for messages from beginSendTime onward, and the
     * value is always appended, even when it is 0. It returns null when there is no reply or the
     * status is not 1. An empty list is returned without extra requests.
     */
    public static List<SMChatMessageBean.DataBean> messageReflash(Context context, String userGroupId, int beginSendTime) {
        SMChatMessageBean smChatMessageBean;
        String url = Api.baseUrl + "/api/message/getMessageInfo.json?userGroupInfoId=" + userGroupId + "&beginSendTime=" + beginSendTime;
        Log.e("shopping", "messageReflash: " + url);
        String messageInfo = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "messageReflash: " + beginSendTime + messageInfo);

        // As in messageInfo, the reply is parsed twice: once for the status gate and once for the
        // data.
        if (messageInfo != null && (new Gson().fromJson(messageInfo, SMChatMessageBean.class)).getStatus() == 1) {
            smChatMessageBean = new Gson().fromJson(messageInfo, SMChatMessageBean.class);
            List<SMChatMessageBean.DataBean> chatListBean = smChatMessageBean.getData();
            //通过列表获取设置userFace
            List<String> userIds = new ArrayList<String>();

            // Only a non-empty page triggers the face batch call and the voice probing below.
            if (chatListBean.size() != 0) {
                for (int i = 0; i < chatListBean.size(); i++) {
                    if (!userIds.contains(chatListBean.get(i).getUserId())) {
                        userIds.add(chatListBean.get(i).getUserId());
                    }
                }
                // A single batch request covers every distinct sender on this page.
                List<UserBean.DataBean> userDataBeen = SGHJsonUtil.getUserDataBeen(context, userIds);
                for (int i = 0; i < chatListBean.size(); i++) {
                    for (int j = 0; j < userDataBeen.size(); j++) {
                        if (chatListBean.get(i).getUserId().equals(userDataBeen.get(j).getUserId())) {
                            chatListBean.get(i).setUserFace(userDataBeen.get(j).getFace());
                        }
                    }
                }
                // Each type "4" item is opened and prepared synchronously, so one remote file is
                // fetched per voice message.
                for (int i = 0; i < chatListBean.size(); i++) {
                    SMChatMessageBean.DataBean chat_item = chatListBean.get(i);
                    MineMsgChatContentBean contentBean = new Gson().fromJson(chat_item.getContent(), MineMsgChatContentBean.class);
                    if (contentBean.getType().equals("4")) {
                        String mediaUrl = contentBean.getUrl();
                        MediaPlayer mp = new MediaPlayer();
                        try {
                            mp.setDataSource(Api.SGHBaseUrl + mediaUrl);
                            mp.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Milliseconds are truncated to whole seconds, just as in messageInfo.
                        double mediaTime = mp.getDuration();
                        Log.d("test", "### duration: " + mediaTime);
                        mp.release();
                        chat_item.setMediaTime((int) (mediaTime / 1000));
                    }
                }
            }
            return chatListBean;
        } else {
            return null;
        }
    }

    /**
     * Posts the caller's form body and parses the reply. If the parse gives null, or there is no
     * data, that result is returned at once and no face lookup is made.
     */
    public static SendResultBean sendMsg(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/message/sendMsg.json";
        String sendMsg = HttpUtil.postStringByOkHttp(context, url, formBody);
        Log.e("shopping", "sendMsg: " + sendMsg);
        SendResultBean sendResultBean = new Gson().fromJson(sendMsg, SendResultBean.class);
        if (sendResultBean == null || sendResultBean.getData() == null) {
            return sendResultBean;
        }
//        获取头像
        String Userurl = Api.SGHBaseUrl + "/api/user/ping.user.json?u=" + sendResultBean.getData().getUserId();
        // The face comes from a second GET against Api.SGHBaseUrl, keyed by the userId the send
        // reply reports.
        String Usermsg = HttpUtil.getStringByOkHttp(Userurl, context);
        Log.e("test", "getUserDataBeen: " + Usermsg);
        UserBean userBean = null;
        // A malformed user reply leaves userBean null, so the send result is still returned, just
        // without a face.
        try {
            userBean = new Gson().fromJson(Usermsg, UserBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The face is set only when the lookup returns exactly one user. With zero or several
        // users, the face is left as the send reply had it.
        if (userBean != null && userBean.getData() != null && userBean.getData().size() == 1) {
            sendResultBean.getData().setUserFace(userBean.getData().get(0).getFace());
        }

        return sendResultBean;

    }

    /**
     * Fetches the message group list. The reply is used straight from Gson, with no status or null
     * check.
     */
    public static MineShopNoticeBean mineShopNoticeJson(Context context) {

        String url = Api.baseUrl + "/api/message/getMessageGroup.json";
        String mineInfo = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "mineShopNoticeJson: " + mineInfo);
        MineShopNoticeBean mineShopNoticeBean = new Gson().fromJson(mineInfo, MineShopNoticeBean.class);
        // Logs the first group's content only when the data list has entries.
        if (!mineShopNoticeBean.getData().isEmpty()) {
            Log.e("shopping", "mineShopNoticeJson: " + mineShopNoticeBean.getData().get(0).getContent());
        }
        return mineShopNoticeBean;
    }

    /**
     * The type code selects one of seven list endpoints. A non-null num pages backward by passing
     * it as endSendTime, and a null num fetches the first page with no parameter.
     */
    public static ModelTwoBean mineMsgJson(Context context, int type, Integer num) {
        String url = "";
        //type = 1.公告 3.订单通知 4.系统消息  7.评论 8.点赞 9. 关注 10.广告

        if (num != null) {
            // A type outside 1, 3, 4, 7, 8, 9 or 10 matches no case, so url stays the empty string
            // and is still passed to HttpUtil.
            switch (type) {
                case 1:
                    url = Api.baseUrl + "/api/message/getAnnouncementList.json?endSendTime=" + num;
                    break;
                case 3:
                    url = Api.baseUrl + "/api/message/getMessageSysOrder.json?endSendTime=" + num;
                    break;
                case 4:
                    url = Api.baseUrl + "/api/message/getMessageSysShopping.json?endSendTime=" + num;
                    break;
                case 7:
                    url = Api.baseUrl + "/api/message/findMessageSysComment.json?endSendTime=" + num;
                    break;
                case 8:
                    url = Api.baseUrl + "/api/message/findMessageSysDig.json?endSendTime=" + num;
                    break;
                case 9:
                    url = Api.baseUrl + "/api/message/findMessageSysConcern.json?endSendTime=" + num;
                    break;
                case 10:
                    url = Api.baseUrl + "/api/message/findMessageSysAdvice.json?endSendTime=" + num;
                    break;
            }

        } else {
            // Same endpoint mapping as above, but with no endSendTime parameter at all.
            switch (type) {
                case 1:
                    url = Api.baseUrl + "/api/message/getAnnouncementList.json";
                    break;
                case 3:
                    url = Api.baseUrl + "/api/message/getMessageSysOrder.json";
                    break;
                case 4:
                    url = Api.baseUrl + "/api/message/getMessageSysShopping.json";
                    break;
                case 7:
                    url = Api.baseUrl + "/api/message/findMessageSysComment.json";
                    break;
                case 8:
                    url = Api.baseUrl + "/api/message/findMessageSysDig.json";
                    break;
                case 9:
                    url = Api.baseUrl + "/api/message/findMessageSysConcern.json";
                    break;
                case 10:
                    url = Api.baseUrl + "/api/message/findMessageSysAdvice.json";
                    break;
            }
        }

        // The URL is fetched before it is logged, so the log shows the address only after the
        // request returns.
        String mineInfo = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "mineMsgJson: " + url);
        Log.e("shopping", "mineMsgJson: " + mineInfo);
        ModelTwoBean modelTwoBean = new Gson().fromJson(mineInfo, ModelTwoBean.class);
        return modelTwoBean;
    }

    /**
     * type 5 selects the user chat endpoint, and any other value selects the business one. timeMax
     * 0 sends an empty endSendTime, just as in messageInfo.
     */
    public static MineMsgChatBean mineChatMsgJson(Context context, String userGroupId, Integer timeMax, int type) {
        String url;
        // timeMax is an Integer unboxed for this comparison, so a null value throws
        // NullPointerException here.
        if (timeMax == 0) {
            if (type == 5) {
                url = Api.baseUrl + "/api/message/getUserMessageChatSecond.json?userGroupId=" + userGroupId + "&endSendTime=";
            } else {
                url = Api.baseUrl + "/api/message/getBusinessMessageChatSecond.json?userGroupId=" + userGroupId + "&endSendTime=";
            }
        } else {
            if (type == 5) {
                url = Api.baseUrl + "/api/message/getUserMessageChatSecond.json?userGroupId=" + userGroupId + "&endSendTime=" + timeMax;
            } else {
                url = Api.baseUrl + "/api/message/getBusinessMessageChatSecond.json?userGroupId=" + userGroupId + "&endSendTime=" + timeMax;
            }
        }

        // The reply goes straight to Gson with no status check.
        String mineInfo = HttpUtil.getStringByOkHttp(url, context);
        Log.e("shopping", "mineChatMsgJson: " + mineInfo + url);
        MineMsgChatBean mineMsgBean = new Gson().fromJson(mineInfo, MineMsgChatBean.class);
        return mineMsgBean;
    }

    /**
     * Posts the caller's form body to the endpoint that deletes all message group info, and
     * returns the parsed reply unchecked.
     */
    public static ShowSuccessBean delMessageGroupInfoAll(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/message/delMessageGroupInfoAll.json";
        String results = HttpUtil.postStringByOkHttp(context, url, formBody);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(results, ShowSuccessBean.class);
        return showSuccessBean;
    }

    /**
     * Same request shape as delMessageGroupInfoAll, but aimed at the single-entry delete endpoint.
     * The form body decides what is removed.
     */
    public static ShowSuccessBean delMessageGroupInfoUnique(Context context, FormBody formBody) {
        String url = Api.baseUrl + "/api/message/delMessageGroupInfoUnique.json";
        String results = HttpUtil.postStringByOkHttp(context, url, formBody);
        ShowSuccessBean showSuccessBean = new Gson().fromJson(results, ShowSuccessBean.class);
        return showSuccessBean;
    }
}
