/*
 * Declares no members; all state comes from BaseResponse.
 */
package com.telbevio.gui.entity.response;

public class NewsPublishResponse extends BaseResponse {
}
