// Stand-in for the third-party card-stack view, which no registry serves.
package com.chiemy.cardview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public class CardView extends FrameLayout {

    public interface OnCardClickListener {

        void onCardClick(View view, int position);

        void onItemClear();

        void onGoRight(View view);

        void onGoLeft();
    }

    private static final int SWIPE_DISTANCE = 100;
    public boolean isSliding;
    private OnCardClickListener listener;
    private int itemSpace;
    private float downX = Float.NaN;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    public void setAdapter(ListAdapter adapter) {
        removeAllViews();
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            card.setTranslationY(i * itemSpace);
            addView(card);
        }
    }

    private View top() {
        return getChildAt(getChildCount() - 1);
    }

    private void clearIfEmpty() {
        if (getChildCount() == 0) {
            listener.onItemClear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = top();
        if (top == null || isSliding) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (Float.isNaN(downX)) {
            return false;
        }
        float dx = event.getX() - downX;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            top.setTranslationX(dx);
            return true;
        }
        initDownXY();
        if (dx > SWIPE_DISTANCE) {
            removeView(top);
            isSliding = true;
            listener.onGoRight(top);
            clearIfEmpty();
        } else if (dx < -SWIPE_DISTANCE) {
            removeView(top);
            listener.onGoLeft();
            clearIfEmpty();
        } else {
            top.setTranslationX(0);
        }
        return true;
    }

    public void goRight() {
        if (top() != null) {
            removeView(top());
            clearIfEmpty();
        }
    }

    public void goDown() {
        if (top() != null) {
            top().setTranslationX(0);
        }
    }

    public void initDownXY() {
        downX = Float.NaN;
    }
}
