/*
 * Callbacks a presenter uses to report network state and request progress to its screen.
 */
package com.app.ui;

public interface IView {

    void netUnable();
    void netUnablePrompt();
    void requestDataFail(String msg);
    void requestDataFinish();
    void startRequestData();
}
