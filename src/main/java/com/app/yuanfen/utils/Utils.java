/*
 * Converts dp to whole pixels; for example, 10 dp at density 1.5 gives 15.
 */
package com.app.yuanfen.utils;

import android.content.Context;

public class Utils {

    public static int convertDpToPixelInt(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
