/*
 * Stand-in for the Umeng social share SDK (WeChat sharing can't be reached here): content shared to a WeChat friend.
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
