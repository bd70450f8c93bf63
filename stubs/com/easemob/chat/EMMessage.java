/*
 * Stand-in for the Easemob chat SDK (not served): one chat message (text only), kept in memory.
 */
package com.easemob.chat;

/**
 * Type is fixed at creation; body and recipient come later, and from when EMChatManager stores it.
 */
public class EMMessage {

    public enum Type {
        TXT
    }

    private final Type type;
    private TextMessageBody body;
    private String from;
    private String to;

    private EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public Type getType() {
        return type;
    }

    public void addBody(TextMessageBody body) {
        this.body = body;
    }

    public TextMessageBody getBody() {
        return body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }
}
