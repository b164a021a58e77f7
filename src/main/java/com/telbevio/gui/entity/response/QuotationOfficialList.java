/*
 * Holds one official quotation's id, title, content and time, each set and read unchanged.
 */
package com.telbevio.gui.entity.response;

/**
 * One official quotation.
 */
public class QuotationOfficialList {

    /**
     * A primitive long, so it reads 0 until set and is never null.
     */
    private long id;
    private String title;
    private String content;
    /**
     * Text, never parsed here.
     */
    private String createdAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
