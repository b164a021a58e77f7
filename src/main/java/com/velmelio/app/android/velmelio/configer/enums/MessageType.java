package com.velmelio.app.android.velmelio.configer.enums;

/**
 * Members split by sender into mine and other. Time title and invalid belong to neither side.
 */
public enum MessageType {

    MESSAGE_TYPE_TIME_TITLE,//时间条
    MESSAGE_TYPE_MINE_IMAGE,//我的消息类型,图片
    MESSAGE_TYPE_MINE_TEXT,//文字
    MESSAGE_TYPE_MINE_AUDIO,//音频
    MESSAGE_TYPE_MINE_SHARE,//分享
    MESSAGE_TYPE_OTHER_IMAGE,//对方消息类型,图片
    MESSAGE_TYPE_OTHER_TEXT,//文字
    MESSAGE_TYPE_OTHER_AUDIO,//音频
    MESSAGE_TYPE_OTHER_SHARE,//分享
    MESSAGE_TYPE_INVALID//无效

}
