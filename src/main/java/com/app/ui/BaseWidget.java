/*
 * Base for FrameLayout widgets built in a fixed sequence: onCreate runs onCreateContent,
 * addViewAction and onAfterCreate in that order, so each step can rely on the earlier ones. A host
 * sets the IView with setWidgetView before calling onCreate, as ExampleActivity does.
 */
package com.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.activity.persenter.Presenter;

public abstract class BaseWidget extends FrameLayout {

    public BaseWidget(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWidget(Context context) {
        super(context);
    }

    protected abstract void onCreateContent();

    protected abstract void addViewAction();

    protected abstract void onAfterCreate();

    public abstract Presenter getPresenter();

    public abstract void setWidgetView(IView iview);

    public void onCreate() {
        onCreateContent();
        addViewAction();
        onAfterCreate();
    }

    /**
     * Empty by default; subclasses override it to react when the host resumes.
     */
    public void onResume() {
    }

    /**
     * Passing this as the root attaches the inflated views as direct children of the widget.
     */
    protected void loadLayout(int layoutId) {
        inflate(getContext(), layoutId, this);
    }

    protected String getString(int resId) {
        return getContext().getString(resId);
    }
}
