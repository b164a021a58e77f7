/*
 * Response type that declares no fields of its own beyond BaseResponse.
 */
package com.telbevio.gui.entity.response;

public class ProductCommentResponse extends  BaseResponse{
}
