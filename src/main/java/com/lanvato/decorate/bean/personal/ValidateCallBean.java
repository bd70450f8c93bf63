/*
 * Holds a username and a public int rs directly, with no nested data object.
 */
package com.lanvato.decorate.bean.personal;

import com.lanvato.decorate.base.BaseBean;

public class ValidateCallBean extends BaseBean {


    public int rs;
    String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
