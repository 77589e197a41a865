/*
 * Shows a stack of user cards that can be swiped, turns each right swipe into a greeting through
 * the presenter, and passes request progress and results on to an outer view. onCreateContent
 * creates the presenter first, then inflates the layout and builds the card adapter around it.
 * onResume loads the first page, and getDataSuccess replaces the adapter with one holding the
 * loaded list. Greeting results come back through the view callbacks, which either play a heart
 * animation or report the message, then clear the card view's sliding flag. Every callback uses
 * iwidgetView directly, so setWidgetView must be called before any request starts.
 */
package com.app.yuanfen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.activity.persenter.Presenter;
import com.app.cardwidget.R;
import com.app.model.RuntimeData;
import com.app.model.protocol.UsersP;
import com.app.ui.BaseWidget;
import com.app.ui.IView;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.yuanfen.utils.Utils;
import com.chiemy.cardview.view.CardView;

public class YuanfenWidget extends BaseWidget implements IYuanFenView, CardView.OnCardClickListener {

    private IYuanFenWidgetView iwidgetView = null;
    private YuanfenPresenter cardPresenter = null;
    private ProgressBar progressBar = null;
    private CardView cardView = null;
    private MyCardAdapter adapter ;
    private ImageView imgView_anime;
    private Animation anime;
    /**
     * left and right record whether the dislike and like hint dialogs have been shown by this
     * widget instance.
     */
    private boolean left;
    private boolean right;
    /**
     * Set through setWhetherBtnClick and reset by greetSuccess and greetFirst, so it applies to
     * one greeting result only.
     */
    private boolean btnClick;

    public YuanfenWidget(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
    }

    public YuanfenWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuanfenWidget(Context context) {
        super(context);
    }

    /**
     * Must run after getPresenter, because the adapter is built with cardPresenter.
     */
    private void initCardUI() {

        cardView = findViewById(R.id.cardView1);
        cardView.setOnCardClickListener(this);
        // Spacing between the stacked cards is 19 dp, converted to pixels for the current screen
        // density.
        cardView.setItemSpace(Utils.convertDpToPixelInt(getContext(), 19));
        adapter = new MyCardAdapter(getContext(), cardView, cardPresenter);
        cardView.setAdapter(adapter);

    }

    private void showLoveAnime(){
        imgView_anime.setVisibility(View.VISIBLE);
        imgView_anime.startAnimation(anime);
        // The card stays in its sliding state until AnimeTask swipes it right and hides the
        // overlay.
        new AnimeTask().execute();
    }

    public void changeProvince(String province) {

        cardPresenter.changeProvince(province);
    }

    @Override
    protected void onCreateContent() {
        // Called before initCardUI so that cardPresenter is not null when the adapter is built.
        getPresenter();
        loadLayout(R.layout.yuanfen_card_widget);
        progressBar = findViewById(R.id.pgb_wait);
        imgView_anime = findViewById(R.id.imgView_anime);
        anime = AnimationUtils.loadAnimation(getContext(), R.anim.transition_in);

        initCardUI();
    }

    public String getUserProvince(String province) {

        return cardPresenter.getUserProvince(province);
    }

    @Override
    protected void addViewAction() {

    }

    @Override
    public Presenter getPresenter() {
        // Created lazily, and the same instance is returned on every call.
        if (cardPresenter == null) {
            cardPresenter = new YuanfenPresenter(this);
        }
        return cardPresenter;
    }

    @Override
    protected void onAfterCreate() {

    }

    @Override
    public void setWidgetView(IView iview) {
        // Throws ClassCastException if the given view does not implement IYuanFenWidgetView.
        iwidgetView = (IYuanFenWidgetView)iview;
    }

    @Override
    public void netUnable() {
        iwidgetView.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        iwidgetView.netUnablePrompt();
        hiddenProgress();
    }

    @Override
    public void requestDataFail(String msg) {
        iwidgetView.requestDataFail(msg);
        hiddenProgress();
    }

    @Override
    public void requestDataFinish() {
        hiddenProgress();
    }

    @Override
    public void startRequestData() {
        showProgress();
        iwidgetView.startRequestData();
    }

    @Override
    public void hiddenProgress() {
        // hiddenProgress also tells the outer view that the request finished, so a failure
        // produces both a fail and a finish notification.
        if(progressBar.getVisibility() != View.GONE){
            progressBar.setVisibility(View.GONE);
        }
        iwidgetView.requestDataFinish();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void alreadyGreet() {
        // When the user was already greeted, the card is still swiped right and the touch origin
        // is reset. The sliding flag is then cleared so the next swipe is accepted.
        iwidgetView.greetSuccess(getContext().getResources().getString(R.string.yuanfen_already_greet));
        cardView.goRight();
        cardView.initDownXY();
        cardView.isSliding = false;
    }

    @Override
    public void greetSuccess(String msg) {
        // For a button greet, the sliding flag is cleared later by AnimeTask, after the animation.
        // For a swipe it is cleared here.
        if(btnClick){
            showLoveAnime();
        }else{
            iwidgetView.greetSuccess(msg);
            cardView.isSliding = false;
        }
        btnClick = false;
    }

    @Override
    public void greetFirst(String msg) {
        // Handled the same way as greetSuccess.
        if(btnClick){
            showLoveAnime();
        }else{
            iwidgetView.greetSuccess(msg);
            cardView.isSliding = false;
        }
        btnClick = false;
    }

    @Override
    public void greetFail(String msg) {
        iwidgetView.greetFail(msg);
        // On failure the card leaves downward instead of to the right.
        cardView.goDown();
        cardView.initDownXY();
        cardView.isSliding = false;
    }

    @Override
    public void onDislike(String uid) {
        // Hints appear only until the stored "first" flag is set. For example, after one dislike
        // and then one like, left and right are both true, so "first" is stored and later sessions
        // show no hints.
        if(!SPManager.getInstance().getBoolean("first")){
            if(!left){
                showDialog(getString(R.string.i_do_not_like_you));
                left = true;
            }
            if(left && right){
                SPManager.getInstance().putBoolean("first",true);
            }
        }
    }

    @Override
    public void onLike(String uid) {
        if(!SPManager.getInstance().getBoolean("first")){
            if(!right){
                showDialog(getString(R.string.i_like_you));
                right = true;
            }
            if(left && right){
                SPManager.getInstance().putBoolean("first",true);
            }
        }
        // onGoLeft passes null and onDislike never greets, so only right swipes with a uid tag
        // send a greeting.
        if(null != uid) {
            cardPresenter.greet(uid);
        }
    }

    @Override
    public void getDataSuccess(UsersP usersP) {

        if (cardView != null && adapter != null) {
                // The adapter is rebuilt for each loaded page rather than updated in place.
                adapter = new MyCardAdapter(getContext(), usersP.getList(), cardView, cardPresenter);
                cardView.setAdapter(adapter);

            if(usersP != null && usersP.getList() != null && !usersP.getList().isEmpty()){
                // The first user's province is passed on to the outer view.
                changeProvinces(usersP.getList().get(0).getProvince());
            }
        } else {
            if (MLog.debug)
                Log.e("XX", "getDataSuccess:adapter is null");
        }

        hiddenProgress();
    }

    @Override
    public void getDataFail(String msg) {
        hiddenProgress();
    }

    @Override
    public void onCardClick(View v, int position) {

    }

    @Override
    public void onItemClear() {

        // refresh and refreshProvince also come here, and each requests the next page from the
        // presenter.
        cardPresenter.getNextPage();
    }

    @Override
    public void onGoRight(View targetView) {

        if (targetView == null)
            return;

        ImageView imgView_avatar = targetView.findViewById(R.id.imgView_avatar);

        if(imgView_avatar != null) {
            // The uid is read from the avatar image's tag and cast to String.
            String uid = (String) imgView_avatar.getTag();
            onLike(uid);
        }
    }

    @Override
    public void onGoLeft() {
        onDislike(null);
    }

    @SuppressLint("ResourceAsColor")
    public void showDialog(String info){
        // The dialog uses a transparent window background, and its button only dismisses it.
        final Dialog dialog = new Dialog(getContext(), R.style.PauseDialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout, null);
        TextView txtView_dialog = v.findViewById(R.id.txtView_dialog);
        txtView_dialog.setText(info);
        Button btn = v.findViewById(R.id.btn_dialog);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }

    @Override
    public void refreshProvince(UsersP usersP) {

        onItemClear();
    }

    @Override
    public void setWhetherBtnClick(boolean click) {
        this.btnClick = click;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The shared refresh flag is used once: the first page is loaded and the flag is cleared.
        if(RuntimeData.getInstance().isNeed_refresh()){
            cardPresenter.getFirstPage();
            RuntimeData.getInstance().setNeed_refresh(false);
        }
        // The first page is also loaded whenever the presenter holds no user data. This check runs
        // even after the refresh branch above.
        if(cardPresenter.getUsersP() == null){
            cardPresenter.getFirstPage();
        }
    }

    public boolean whetherRefresh(){

        if(adapter != null) {
            // Returns true only when an adapter exists, it holds no cards, and the network is
            // available.
            if (adapter.getCount() <= 0 && cardPresenter.isNetAvailable()) {
                return true;
            }
        }
        return false;
    }

    public void refresh(){
        onItemClear();
    }

    public boolean isMan(){
        return cardPresenter.isMan();
    }

    // Lets the love animation play briefly, then swipes the card away
    private class AnimeTask extends AsyncTask<Void,Void,Void>{
        /**
         * Runs on the main thread after the background wait, so it can move the card and hide the
         * overlay.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            cardView.goRight();
            imgView_anime.setVisibility(View.GONE);
            cardView.isSliding = false;

            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // The 666 ms sleep runs on a background thread, which lets the heart animation
                // play without blocking the UI.
                Thread.sleep(666);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void changeProvinces(String province) {
        // The province is passed unchanged to the outer view.
        iwidgetView.changeProvinces(province);
    }
}
