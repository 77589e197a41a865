/*
 * Singleton that reads and writes booleans in the private preferences file "yuanfen". It looks
 * that file up on every call through RuntimeData's Context.
 */
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.RuntimeData;

public class SPManager {

    private static final SPManager instance = new SPManager();

    public static SPManager getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return RuntimeData.getInstance().getContext().getSharedPreferences("yuanfen", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A key never stored reads as false, and YuanfenPresenter.isMan relies on this default.
        return preferences().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        preferences().edit().putBoolean(key, value).apply();
    }
}
