package com.soldenex.bcwpigtradingplatform.model;

/**
 * A message of the message centre; goods_msg names a recordId, order_msg an orderId.
 */
public class Message {
    private String messageId;
    private String messageType;
    private String messageHeader;
    private String messageContent;
    private String sendMessageTime;
    private String readStatus;
    private String recordId;
    private String orderId;

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageHeader() {
        return messageHeader;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getSendMessageTime() {
        return sendMessageTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getOrderId() {
        return orderId;
    }
}
