package com.telbevio.gui.entity.response;

/**
 * One comment on a supply or demand post.
 */
public class SupplyDemandCommentList extends SupplyDemandCommentResponse {
}
