package com.lanvato.decorate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.lanvato.decorate";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.1.3";


  /** 升级状态的设置（true=测试，false=上线） */
  public static final boolean dev_status = false;

  /*Bugly*/
  /** Bugly测试监控使用中  true  */
  public static final boolean bugly_use = true;
  public static final boolean SHOW_LOG = false;

  /**
   * 域名
   */
  public static final String BASE_URL = "http://dms.example/dms/";

  /* ------------  预定的 URL ---------------- */
  /** 首页 */
  public static final String homeh5 = BASE_URL + "app/home/index.html";
  /** 获赞积分商品专区 */
  public static final String candy_goods_h5 = BASE_URL + "app/goodssets/introduce.html";
}
