/*
 * Holds one response: an int status, a message and a list of item records. Each item carries a
 * cover, an id, a price, a title and a sign-up count, all as Strings, plus two int flags. The
 * class has no constructor or setters, so the getters only return what was written into the fields
 * from outside it.
 */
package com.velmelio.app.android.velmelio.android.ui.guimi.modle;

import java.io.Serializable;
import java.util.List;

public class GMDownLineActiveBean implements Serializable {
    private int status;
    private String message;
    /**
     * Stays null unless assigned from outside, so check it before iterating.
     */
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

    public static class DataBean implements Serializable {
        private String cover;
        private String id;
        /**
         * An int flag that defaults to 0, unlike the String fields, which default to null.
         */
        private int isSignUp;
        private String price;
        private String signUpCount;
        private int status;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public int getIsSignUp() {
            return isSignUp;
        }

        public String getPrice() {
            return price;
        }

        public String getSignUpCount() {
            return signUpCount;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
