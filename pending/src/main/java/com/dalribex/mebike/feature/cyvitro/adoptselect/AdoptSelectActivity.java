/*
 * Shows two adoption options from the presenter on two cards and opens the adoption confirmation
 * screen for the option the user picks. onInitView binds the views, registers both confirm buttons
 * and calls presenter.loadData. showData stores the response in dataBean and fills the cards.
 * setViewClick reads that same dataBean, so clicks that come before a non-empty list arrives do
 * nothing.
 */
package com.dalribex.mebike.feature.cyvitro.adoptselect;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebike.base.BaseActivity;
import com.dalribex.mebike.base.BasePresenter;
import com.dalribex.mebike.data.response.cyvitro.AdoptSelectResponse;
import com.dalribex.mebike.util.CollectionUtils;
import com.dalribex.mebike.util.IntentUtil;

public class AdoptSelectActivity extends BaseActivity implements AdoptSelectContract.AdoptSelectView{

    /**
     * Built in onInitView with this activity as both arguments; it is the only presenter this
     * screen uses.
     */
    private AdoptSelectPresenterImpl presenter;
    /**
     * Holds the last non-empty response given to showData. It stays null until then, which makes
     * setViewClick return early.
     */
    private AdoptSelectResponse.DataBean dataBean;
    private TextView cardOneTitleTv,cardOneDescTv,cardOneDesc2Tv,okOneButton,cardTwoTitleTv,cardTwoDescTv,cardTwoDesc2Tv,okTwoButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adopt_select;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Casts to the contract's presenter type, so a presenter of any other type throws
        // ClassCastException; attachPresenter then keeps nothing.
        attachPresenter((AdoptSelectContract.AdoptSelectPresenter) presenter);
    }

    public void attachPresenter(AdoptSelectContract.AdoptSelectPresenter presenter) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        presenter=new AdoptSelectPresenterImpl(this,this);
        cardOneTitleTv=findViewById(R.id.adpotSelectcardOneTitleTv);
        cardOneDescTv=findViewById(R.id.adpotSelectcardOneDescTv);
        cardOneDesc2Tv=findViewById(R.id.adpotSelectcardOneDesc2Tv);
        okOneButton=findViewById(R.id.adoptOkOne);
        cardTwoTitleTv=findViewById(R.id.adpotSelectcardTwoTitleTv);
        cardTwoDescTv=findViewById(R.id.adpotSelectcardTwoDescTv);
        cardTwoDesc2Tv=findViewById(R.id.adpotSelectcardTwoDesc2Tv);
        okTwoButton=findViewById(R.id.adoptOkTwo);


        clickWithDelay(okOneButton,1);
        clickWithDelay(okTwoButton,1);
        presenter.loadData();


    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        // Guards both buttons: when no data is stored or the list is empty, no screen is opened.
        if (dataBean==null||CollectionUtils.isEmpty(dataBean.getList())){
            return;
        }
        // Card one sends list item 0 with its content1 and choice 1. Card two sends item 1 with
        // its content2 and choice 2, and only when the list has at least two items, so with one
        // item the second button does nothing.
        if (v==okOneButton){
            IntentUtil.startAdoptConfirm(this,dataBean.getList().get(0).getId(),dataBean.getList().get(0).getReward(),dataBean.getList().get(0).getContent1(),dataBean.getList().get(0).getAdoption(),1);
        }else if (v==okTwoButton&&dataBean.getList().size()>1){
            IntentUtil.startAdoptConfirm(this,dataBean.getList().get(1).getId(),dataBean.getList().get(1).getReward(),dataBean.getList().get(1).getContent2(),dataBean.getList().get(1).getAdoption(),2);
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void showData(AdoptSelectResponse.DataBean dataBean) {
        // A null or empty response returns before dataBean is replaced, so earlier data and card
        // texts stay as they were.
        if (dataBean==null||CollectionUtils.isEmpty(dataBean.getList())) {
            return;
        }
        this.dataBean=dataBean;
        cardOneTitleTv.setText(dataBean.getList().get(0).getReward());
        cardOneDescTv.setText(dataBean.getList().get(0).getContent1());
        cardOneDesc2Tv.setText(dataBean.getList().get(0).getContent2());
        // With a one-element list only card one is filled, and the second card keeps its layout
        // texts.
        if (dataBean.getList().size()>1) {
            cardTwoTitleTv.setText(dataBean.getList().get(1).getReward());
            cardTwoDescTv.setText(dataBean.getList().get(1).getContent1());
            cardTwoDesc2Tv.setText(dataBean.getList().get(1).getContent2());
        }
    }
}
