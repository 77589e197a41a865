// Stand-in for the third-party card-stack view, which no registry serves.
package com.chiemy.cardview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Stacks adapter cards in reverse, so position 0 is on top, each shifted down by position times
 * itemSpace. A top card dragged 100 pixels or more and released is removed, and its direction is
 * reported. A right swipe sets isSliding, which blocks touches afterwards.
 */
public class CardView extends FrameLayout {

    public interface OnCardClickListener {
        void onCardClick(View view, int position);
        void onItemClear();
        void onGoRight(View view);
        void onGoLeft();
    }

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

    private void clearIfEmpty() {
        if (getChildCount() == 0) {
            listener.onItemClear();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getChildAt(getChildCount() - 1);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        float dx = event.getX() - downX;
        if (top == null || isSliding || Float.isNaN(dx)) {
            return false;
        }
        top.setTranslationX(dx);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            initDownXY();
            if (Math.abs(dx) < 100) {
                top.setTranslationX(0);
                return true;
            }
            removeView(top);
            if (dx > 0) {
                isSliding = true;
                listener.onGoRight(top);
            } else {
                listener.onGoLeft();
            }
            clearIfEmpty();
        }
        return true;
    }

    public void goRight() {
        if (getChildCount() > 0) {
            removeViewAt(getChildCount() - 1);
            clearIfEmpty();
        }
    }

    public void goDown() {
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setTranslationX(0);
        }
    }

    public void initDownXY() {
        downX = Float.NaN;
    }
}
