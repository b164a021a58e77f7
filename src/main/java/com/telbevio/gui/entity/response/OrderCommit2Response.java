package com.telbevio.gui.entity.response;

/**
 * The committed buy-now order.
 */
public class OrderCommit2Response extends OrderCommitResponse {
}
