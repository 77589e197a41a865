/*
 * Turns each User into a card for the CardView stack and wires the card's greet button to
 * YuanfenPresenter. getView inflates a fresh layout every time and tags the avatar with the user's
 * uid, which the tests read to identify the top card. It also shows the nickname and province. A
 * button press flags the stack as sliding and reports the button click to the view before asking
 * the presenter to greet that uid.
 */
package com.app.yuanfen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.cardwidget.R;
import com.app.model.User;
import com.chiemy.cardview.view.CardView;

import java.util.ArrayList;
import java.util.List;

public class MyCardAdapter extends ArrayAdapter<User> {

    private final CardView cardView;
    private final YuanfenPresenter presenter;

    public MyCardAdapter(Context context, CardView cardView, YuanfenPresenter presenter) {
        this(context, new ArrayList<>(), cardView, presenter);
    }

    public MyCardAdapter(Context context, List<User> list, CardView cardView, YuanfenPresenter presenter) {
        super(context, 0, list);
        this.cardView = cardView;
        this.presenter = presenter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final User user = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yuanfen_card_item, parent, false);
        view.findViewById(R.id.imgView_avatar).setTag(user.getUid());
        ((TextView) view.findViewById(R.id.txtView_name)).setText(user.getNickname() + " " + user.getProvince());
        view.findViewById(R.id.btn_greet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CardView.onTouchEvent ignores touches while isSliding is true, so no swipe can
                // act on the stack while this greet is handled.
                cardView.isSliding = true;
                presenter.getIView().setWhetherBtnClick(true);
                presenter.greet(user.getUid());
            }
        });
        return view;
    }
}
