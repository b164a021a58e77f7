package com.telbevio.gui.entity.response;

/**
 * One headline of the ticker: a news item (type 1) or a product (type 2).
 */
public class HeadlineList {

    private int type;
    private long entityId;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
