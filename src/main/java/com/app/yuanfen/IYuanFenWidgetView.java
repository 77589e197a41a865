/*
 * Narrower callbacks for a widget's host; ExampleActivity shows them as toasts and as the title.
 */
package com.app.yuanfen;

import com.app.ui.IView;

public interface IYuanFenWidgetView extends IView {

    void greetSuccess(String msg);
    void greetFail(String msg);
    void changeProvinces(String province);
}
