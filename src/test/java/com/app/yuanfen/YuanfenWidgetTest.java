/*
 * Robolectric tests that drive a YuanfenWidget inside ExampleActivity against AppServer's five
 * fixed users, three per page. With no province filter, page 1 holds uids 1, 2 and 3, and page 2
 * holds uids 4 and 5. The fields are rebuilt for every test method, so each test starts with a new
 * activity and widget.
 */
package com.app.yuanfen;

import static org.junit.Assert.*;

import android.net.ConnectivityManager;
import android.view.*;
import android.widget.TextView;

import com.app.cardwidget.R;
import com.app.model.RuntimeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class YuanfenWidgetTest {

    private final ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
    private final YuanfenWidget widget = activity.widget;
    private final ViewGroup cards = activity.findViewById(R.id.cardView1);

    private void swipe(int dx) {
        // Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. The down lands at x=10
        // and the others at 10+dx, so dx=200 is a rightward drag past CardView's 100-pixel
        // threshold.
        for (int action : new int[] {0, 2, 1}) {
            cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 10 : 10 + dx, 10, 0));
        }
    }

    private Object topUid() {
        // CardView adds cards in reverse order, so its last child is adapter item 0, the card on
        // top.
        return cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.imgView_avatar).getTag();
    }

    @Test
    public void showsPagesByProvince() {
        // Item 0 of the unfiltered page 1 is uid 1.
        assertEquals("1", topUid());
        assertEquals(View.GONE, activity.findViewById(R.id.pgb_wait).getVisibility());
        assertEquals("Beijing", activity.getTitle());
        assertEquals("x", widget.getUserProvince("x"));
        widget.changeProvince("Shanghai");
        // Shanghai matches only Hua, so one card remains.
        assertEquals(1, cards.getChildCount());
        assertEquals("Shanghai", activity.getTitle());
        assertEquals("Shanghai", widget.getUserProvince("x"));
        assertTrue(widget.isMan());
    }

    @Test
    public void swipeRightGreetsAndFlaggedResumeReloads() {
        swipe(200);
        // AppServer answers FIRST when the greeted set reaches size 1, and GREETED for later new
        // uids.
        assertEquals("First greet sent", ShadowToast.getTextOfLatestToast());
        swipe(200);
        assertEquals("Greet sent", ShadowToast.getTextOfLatestToast());
        RuntimeData.getInstance().setNeed_refresh(true);
        widget.onResume();
        assertFalse(RuntimeData.getInstance().isNeed_refresh());
        swipe(200);
        // The reload puts an already greeted user on top, so AppServer answers BEFORE.
        assertEquals(activity.getString(R.string.yuanfen_already_greet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void greetButtonShowsLoveThenCardLeaves() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        cards.getChildAt(2).findViewById(R.id.btn_greet).performClick();
        View love = activity.findViewById(R.id.imgView_anime);
        assertEquals(View.VISIBLE, love.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, love.getVisibility());
        assertEquals("2", topUid());
    }

    @Test
    public void swipesLeftHintOnceThenNextPage() {
        // Three left swipes clear uids 1 to 3; the test expects the hint dialog and next page,
        // with uid 4 on top.
        swipe(-200);
        swipe(-200);
        swipe(-200);
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.txtView_dialog);
        assertEquals(activity.getString(R.string.i_do_not_like_you), hint.getText());
        assertEquals("4", topUid());
        swipe(200);
        Robolectric.setupActivity(ExampleActivity.class).widget.onGoLeft();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refreshesOnlyAnEmptyStackWhileOnline() {
        widget.refresh();
        assertFalse(widget.whetherRefresh());
        widget.refresh();
        assertTrue(widget.whetherRefresh());
        Shadows.shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(widget.whetherRefresh());
        widget.refresh();
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
    }
}
