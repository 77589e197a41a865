/*
 * Immutable profile behind one card: MyCardAdapter shows nickname and province and tags the avatar
 * with uid, which greet requests use.
 */
package com.app.model;

public class User {

    private final String uid;
    private final String nickname;
    private final String province;

    public User(String uid, String nickname, String province) {
        this.uid = uid;
        this.nickname = nickname;
        this.province = province;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }
}
