/*
 * Process-wide holder for a Context and a refresh flag; SPManager and YuanfenPresenter read the
 * Context from here, so setContext must run before either is used.
 */
package com.app.model;

import android.content.Context;

public class RuntimeData {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final RuntimeData instance = new RuntimeData();
    private Context context;
    private boolean need_refresh;

    public static RuntimeData getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isNeed_refresh() {
        return need_refresh;
    }

    public void setNeed_refresh(boolean need_refresh) {
        this.need_refresh = need_refresh;
    }
}
