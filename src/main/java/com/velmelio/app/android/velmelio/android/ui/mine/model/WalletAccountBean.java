/*
 * Holds one server reply with an int status, a message and four int amounts: amounts, balance,
 * bond and draw.
 */
package com.velmelio.app.android.velmelio.android.ui.mine.model;

import java.io.Serializable;

public class WalletAccountBean implements Serializable {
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
        /**
         * All four are whole ints, so they carry no fraction, and a value that is never written
         * reads as 0.
         */
        private int amounts;
        private int balance;
        private int bond;
        private int draw;

        public int getAmounts() {
            return amounts;
        }

        public int getBalance() {
            return balance;
        }

        public int getBond() {
            return bond;
        }

        public int getDraw() {
            return draw;
        }
    }
}
