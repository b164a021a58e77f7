/*
 * Holds a shake's result together with whatever BaseResponse holds: the type, an id, a name and a
 * score value.
 */
package com.telbevio.gui.entity.response;

/**
 * A shake's result: type 0 no prize, 1 a prize (its name and score value).
 */
public class ShakeResponse extends BaseResponse {

    /**
     * Reads 0 until set, the same as its 0 case.
     */
    private int type;
    /**
     * Boxed Long, null until set.
     */
    private Long shakeId;
    private String name;
    /**
     * An int that reads 0 until set, so it can't tell an unset value from a value of 0.
     */
    private int scoreValue;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getShakeId() {
        return shakeId;
    }

    public void setShakeId(Long shakeId) {
        this.shakeId = shakeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(int scoreValue) {
        this.scoreValue = scoreValue;
    }
}
