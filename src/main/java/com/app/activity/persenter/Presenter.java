/*
 * Base for presenters, which expose the view they report results to.
 */
package com.app.activity.persenter;

import com.app.ui.IView;

public abstract class Presenter {

    public abstract IView getIView();
}
