/*
 * Stand-in for the Easemob chat SDK (not served): one event of the chat client; its data is the
 * new message.
 */
package com.easemob;

public class EMNotifierEvent {

    private final Object data;

    public EMNotifierEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
