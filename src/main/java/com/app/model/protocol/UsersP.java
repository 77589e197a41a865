/*
 * One page of users from AppServer.getUsers; its page number lets YuanfenPresenter.getNextPage
 * request the page after it.
 */
package com.app.model.protocol;

import com.app.model.User;

import java.util.List;

public class UsersP {

    private final int page;
    private final List<User> list;

    public UsersP(int page, List<User> list) {
        this.page = page;
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public List<User> getList() {
        return list;
    }
}
