/*
 * Holds the chat summaries that SMMineMsgDetailChatAdapter binds, inside a status/message
 * envelope; data stays null if never set.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.messageCenter.model;

import java.io.Serializable;
import java.util.List;

public class MineMsgChatBean implements Serializable {
    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One chat: its userGroupInfoId (id), who it is with (name, avatar), the last message (content) and the unread count. */
    public static class DataBean implements Serializable {
        /**
         * An int passed unchanged to CreateTimeUtil.time to produce the row's time text.
         */
        private int sendTime;
        private String id;
        private String name;
        private String avatar;
        /**
         * JSON text, not plain text; the adapter parses it for the preview and shows empty text
         * when parsing fails.
         */
        private String content;
        /**
         * The adapter shows the unread badge only when this is above 0.
         */
        private int unReadCount;

        public int getSendTime() {
            return sendTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public int getUnReadCount() {
            return unReadCount;
        }
    }
}
