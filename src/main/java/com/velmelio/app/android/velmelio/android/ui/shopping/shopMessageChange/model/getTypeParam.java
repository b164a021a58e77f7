/*
 * Response giving a goods type's parameters: data holds a list of ParamBean, and each ParamBean
 * carries a single string, parameter. Every level has getters only.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.shopMessageChange.model;

import java.io.Serializable;
import java.util.List;

public class getTypeParam implements Serializable {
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
        private List<DataBean.ParamBean> param;

        public List<DataBean.ParamBean> getParam() {
            return param;
        }

        public static class ParamBean implements Serializable {
            private String parameter;

            public String getParameter() {
                return parameter;
            }
        }
    }
}
