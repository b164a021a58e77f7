/*
 * Publishes a news item under code "402" with a category id, title, body, author name and phone, a
 * remark and a list of image URLs.
 */
package com.telbevio.gui.entity.request;

import java.util.List;

public class NewsPublishRequest extends BaseRequest {
    private Long newsCategoryId;
    private String title;//标题
    private String content;
    private String authorName;
    private String authorPhone;
    private String remark;
    private List<String> imgUrls;//图片链接

    public NewsPublishRequest(Long newsCategoryId, String title, String content, String authorName, String authorPhone, String remark, List<String> imgUrls) {
        super("402");
        this.newsCategoryId = newsCategoryId;
        this.title = title;
        this.content = content;
        this.authorName = authorName;
        this.authorPhone = authorPhone;
        this.remark = remark;
        // Stores the caller's list reference, so later changes to that list are seen through this
        // request.
        this.imgUrls = imgUrls;
    }
}
