/*
 * Holds one record as a plain mutable bean, with a getter and setter for each private field and no
 * logic of its own. It implements Serializable, so a whole instance can be written out, for
 * example as an Intent extra, as long as every field stays serializable.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.TurtleAssistant.model;

import java.io.Serializable;

/**
 * Every field type here is a String or an int, which keeps the whole object serializable without
 * extra work.
 */
public class TurtleItemBean implements Serializable{

    private String id;
    private String userId;
    private String name;
    private String varietyId;
    /**
     * Kept as one String rather than a collection, so any several values would have to be packed
     * into it by whoever sets it.
     */
    private String files;
    private int guiCount;
    /**
     * norms and normsName are stored separately, and setting one never updates the other; the same
     * holds for culture and cultureName.
     */
    private String norms;
    private String culture;
    /**
     * Stored as an int, so a value outside the int range cannot be held; this class fixes no unit
     * for it.
     */
    private int createTime;
    private String normsName;
    private String cultureName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVarietyId() {
        return varietyId;
    }

    public void setVarietyId(String varietyId) {
        this.varietyId = varietyId;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public int getGuiCount() {
        return guiCount;
    }

    public void setGuiCount(int guiCount) {
        this.guiCount = guiCount;
    }

    public String getNorms() {
        return norms;
    }

    public void setNorms(String norms) {
        this.norms = norms;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getNormsName() {
        return normsName;
    }

    public void setNormsName(String normsName) {
        this.normsName = normsName;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }


}
