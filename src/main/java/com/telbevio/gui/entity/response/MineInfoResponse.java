/*
 * Reports the user's level as both a number and a display name, plus a score and the verify and
 * vip ints that LoginResponse also carries; all ints read 0 when unset.
 */
package com.telbevio.gui.entity.response;

/**
 * The logged-in user's level, score and badges.
 */
public class MineInfoResponse extends BaseResponse {

    /**
     * userLevel is the numeric level and userLevelName its text; the two are separate fields and
     * are not checked against each other.
     */
    private int userLevel;
    private String userLevelName;
    private int userScore;
    private int verify;
    private int vip;

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public void setUserLevelName(String userLevelName) {
        this.userLevelName = userLevelName;
    }

    public int getUserScore() {
        return userScore;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
