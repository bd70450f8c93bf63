/*
 * Plain mutable holder for a contact's username, nickname and header. UserDao stores the username
 * as the table key and writes the nickname only when it is non-null.
 */
package com.hx.domain;

/**
 * 环信联系人：用户名、昵称和分组用的首字母
 */
public class User {

    private String username;
    private String nick;
    private String header;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
