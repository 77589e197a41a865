/*
 * Minimal host for the tests: it sets the shared Context and a stored "man" flag, then builds a
 * YuanfenWidget. It hands the widget this activity as its view, runs the widget's creation and
 * makes it the content. Widget results appear as short toasts, and a province change becomes the
 * title, which is what the tests check.
 */
package com.app.yuanfen;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.app.model.RuntimeData;
import com.app.util.SPManager;

public class ExampleActivity extends Activity implements IYuanFenWidgetView {

    YuanfenWidget widget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the widget is built, so that SPManager and the presenter can reach
        // a Context; the application Context outlives this activity.
        RuntimeData.getInstance().setContext(getApplicationContext());
        SPManager.getInstance().putBoolean("man", true);
        widget = new YuanfenWidget(this);
        widget.setWidgetView(this);
        widget.onCreate();
        setContentView(widget);
    }

    @Override
    protected void onResume() {
        super.onResume();
        widget.onResume();
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void netUnable() {
        toast("No network");
    }

    @Override
    public void netUnablePrompt() {
        netUnable();
    }

    @Override
    public void requestDataFail(String msg) {
        toast(msg);
    }

    @Override
    public void requestDataFinish() {
    }

    @Override
    public void startRequestData() {
    }

    @Override
    public void greetSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void greetFail(String msg) {
        toast(msg);
    }

    @Override
    public void changeProvinces(String province) {
        setTitle(province);
    }
}
