/*
 * Stand-in for the Easemob chat SDK (not served): what the chat client tells a registered listener
 * of (here only a new message for the signed-in account).
 */
package com.easemob;

public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
