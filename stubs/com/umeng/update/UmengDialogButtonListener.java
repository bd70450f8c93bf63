/*
 * Stand-in for Umeng's update SDK (see UmengUpdateAgent).
 */
package com.umeng.update;

public interface UmengDialogButtonListener {

    void onClick(int status);
}
