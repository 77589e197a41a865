/*
 * Pages through AppServer's users, optionally filtered by province, sends greets, and reports each
 * result to the IYuanFenView. usersP holds the last page fetched, so getNextPage can request the
 * one after it. changeProvince clears usersP, so paging restarts at page 1. Network state and the
 * stored "man" flag are read through RuntimeData's Context, which must be set first.
 */
package com.app.yuanfen;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.activity.persenter.Presenter;
import com.app.model.RuntimeData;
import com.app.model.protocol.UsersP;
import com.app.server.AppServer;
import com.app.server.AppServer.Greet;
import com.app.util.SPManager;

public class YuanfenPresenter extends Presenter {

    private final IYuanFenView view;
    private final AppServer server = new AppServer();
    private UsersP usersP;
    /**
     * Empty means no filter: AppServer then returns every province, and getUserProvince returns
     * its own argument.
     */
    private String province = "";

    public YuanfenPresenter(IYuanFenView view) {
        this.view = view;
    }

    @Override
    public IYuanFenView getIView() {
        return view;
    }

    public UsersP getUsersP() {
        return usersP;
    }

    public void getFirstPage() {
        getPage(1);
    }

    public void getNextPage() {
        // After page 2 this asks for page 3; with nothing loaded, or after a province change, it
        // asks for page 1.
        getPage(usersP == null ? 1 : usersP.getPage() + 1);
    }

    private void getPage(int page) {
        // When offline, startRequestData is skipped and usersP keeps the previous page.
        if (!isNetAvailable()) {
            view.netUnable();
            return;
        }
        view.startRequestData();
        usersP = server.getUsers(page, province);
        view.getDataSuccess(usersP);
    }

    public void greet(String uid) {
        Greet answer = server.greet(uid);
        switch (answer) {
            case GREETED:
                view.greetSuccess(answer.message);
                break;
            case FIRST:
                view.greetFirst(answer.message);
                break;
            case BEFORE:
                view.alreadyGreet();
                break;
            default:
                view.greetFail(answer.message);
        }
    }

    public void changeProvince(String province) {
        this.province = province;
        usersP = null;
        view.refreshProvince(usersP);
    }

    public String getUserProvince(String province) {
        return this.province.isEmpty() ? province : this.province;
    }

    public boolean isMan() {
        return SPManager.getInstance().getBoolean("man");
    }

    public boolean isNetAvailable() {
        NetworkInfo info = RuntimeData.getInstance().getContext().getSystemService(ConnectivityManager.class)
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
