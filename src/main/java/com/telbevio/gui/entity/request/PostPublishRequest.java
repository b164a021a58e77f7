/*
 * Publishes a post under code "302" with a category id, title, body and image URL list; the list
 * is stored by reference.
 */
package com.telbevio.gui.entity.request;

import java.util.List;

public class PostPublishRequest extends BaseRequest {
    private Long postCategoryId;
    private String title;//标题
    private String content;
    private List<String> imgUrls;

    public PostPublishRequest(Long postCategoryId, String title, String content, List<String> imgUrls) {
        super("302");
        this.postCategoryId = postCategoryId;
        this.title = title;
        this.content = content;
        this.imgUrls = imgUrls;
    }
}
