/*
 * Holds a status, a message and one inquiry. It carries a fav flag, an id, a title, a type, a
 * status, the picture paths, a video, the doctor's name, the data type's name and the list of
 * answers. Answer sits at the outer level beside DataBean and holds only an answerer's name and
 * the text.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.sgh.modle;

import java.io.Serializable;
import java.util.List;

public class InquiryItemBean implements Serializable {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int fav;
        private String id;
        private String title;
        private int type;
        private int status;
        /**
         * Splitting on "," gives the paths. For example, "a.jpg,b.jpg" gives two paths, but an
         * empty string gives one empty path, so skip empty entries.
         */
        private String files;
        private String video;
        private String doctorName;
        private String dataTypeName;
        private List<Answer> answers;

        public int getFav() {
            return fav;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /** 0 waiting for a doctor, 2 being answered, 3 finished. */
        public int getStatus() {
            return status;
        }

        /** The pictures' paths, comma-separated. */
        public String getFiles() {
            return files;
        }

        public String getVideo() {
            return video;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDataTypeName() {
            return dataTypeName;
        }

        /** The doctors' answers, oldest first. */
        public List<Answer> getAnswers() {
            return answers;
        }
    }

    /**
     * The top-level nested type used by getAnswers; it has only getters.
     */
    public static class Answer implements Serializable {
        private String userName;
        private String content;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }
    }
}
