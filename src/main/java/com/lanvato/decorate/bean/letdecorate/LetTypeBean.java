/*
 * Pairs a String itemName with an int drawableSrc in public fields that have no accessors.
 */
package com.lanvato.decorate.bean.letdecorate;

public class LetTypeBean {
    public String itemName;
    public int drawableSrc;
}
