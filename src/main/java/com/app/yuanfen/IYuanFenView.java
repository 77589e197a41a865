/*
 * Full set of callbacks YuanfenPresenter drives: page loads, greet outcomes, province changes and
 * button state. greetSuccess, greetFirst, alreadyGreet and greetFail correspond to the server's
 * greet answers.
 */
package com.app.yuanfen;

import com.app.model.protocol.UsersP;
import com.app.ui.IView;

public interface IYuanFenView extends IView {

    void showProgress();
    void hiddenProgress();
    void alreadyGreet();
    void greetSuccess(String msg);
    void greetFirst(String msg);
    void greetFail(String msg);
    void onDislike(String uid);
    void onLike(String uid);
    void getDataSuccess(UsersP usersP);
    void getDataFail(String msg);
    void refreshProvince(UsersP usersP);
    void setWhetherBtnClick(boolean click);
    void changeProvinces(String province);
}
