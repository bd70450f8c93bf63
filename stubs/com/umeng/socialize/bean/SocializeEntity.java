/*
 * Stand-in for the Umeng social share SDK (WeChat sharing can't be reached here): the entity handed to the post listener; it names the service descriptor.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String mDescriptor;

    public SocializeEntity(String descriptor) {
        mDescriptor = descriptor;
    }
}
