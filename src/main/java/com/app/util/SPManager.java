package com.app.util;

import android.content.Context;

import com.app.model.RuntimeData;

public class SPManager {

    private static final SPManager instance = new SPManager();

    public static SPManager getInstance() {
        return instance;
    }

    public boolean getBoolean(String key) {
        return RuntimeData.getInstance().getContext().getSharedPreferences("yuanfen", Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        RuntimeData.getInstance().getContext().getSharedPreferences("yuanfen", Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }
}
