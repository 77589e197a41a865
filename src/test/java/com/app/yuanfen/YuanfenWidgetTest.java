package com.app.yuanfen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.app.cardwidget.R;
import com.app.model.User;
import com.app.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YuanfenWidgetTest {

    @Test
    public void showsFirstPage() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        ViewGroup cards = activity.findViewById(R.id.cardView1);
        List<User> page = new AppServer().getUsers(1, "").getList();
        assertEquals(page.size(), cards.getChildCount());
        for (int i = 0; i < page.size(); i++) {
            assertEquals(page.get(i).getUid(), cards.getChildAt(page.size() - 1 - i).findViewById(R.id.imgView_avatar).getTag());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.pgb_wait).getVisibility());
        assertEquals(page.get(0).getProvince(), activity.getTitle());
    }
}
