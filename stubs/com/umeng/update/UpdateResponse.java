/*
 * Stand-in for Umeng's update SDK (see UmengUpdateAgent): what a check found.
 */
package com.umeng.update;

public class UpdateResponse {

    public boolean hasUpdate;
}
