package com.lanvato.decorate.bean.friends;

import com.lanvato.decorate.base.BaseBean;

/**
 * Response to deleting an article. It carries only rs, at the top level and again inside data.
 */
public class DelArticleBean {

  private int rs;
  private DataEntity data;
  public void setRs(int rs) {
   this.rs = rs;
  }
  public void setData(DataEntity data) {
   this.data = data;
  }
  public int getRs() {
   return rs;
  }
  public DataEntity getData() {
   return data;
  }

  /**
   * Non-static inner class, so it needs an enclosing DelArticleBean instance.
   */
  public class DataEntity  extends BaseBean {
   private int rs;
   public void setRs(int rs) {
    this.rs = rs;
   }
   public int getRs() {
    return rs;
   }
  }
}
