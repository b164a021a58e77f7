/*
 * Sends content of a given message type to the user named by toUserId under code "901"; nothing
 * here is validated or exposed.
 */
package com.telbevio.gui.entity.request;

public class PrivateMessageSentRequest extends BaseRequest {

    private Long toUserId; //消息接收者id
    private int messageType;
    private String content;

    public PrivateMessageSentRequest(Long toUserId, int messageType, String content) {
        super("901");
        this.toUserId = toUserId;
        this.messageType = messageType;
        this.content = content;
    }
}
