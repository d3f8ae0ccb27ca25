/*
 * Shows the questions asked about one goods item in a list. onCreate reads the goods id from the
 * "data" extra and hands it to a presenter that has this activity as its view. initViewQuestion is
 * the view callback that builds the adapter from the returned questions and fills the list.
 */
package com.obrevel.shopping.goods.view;

import android.os.Bundle;
import android.widget.ListView;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.goods.adapter.GoodsDetailQuestionAdapter;
import com.obrevel.shopping.goods.bean.WebGoodsQuestionVo;
import com.obrevel.shopping.goods.presenter.GoodsDetailQuestionPresenter;
import com.obrevel.shopping.main.controller.R;
import com.obrevel.shopping.utils.SceneUtil;

import java.util.List;

public class GoodsDetailQuestionActivity extends WzActivity implements IGoodsDetailQuestionView {
    private GoodsDetailQuestionPresenter presenter = null;
    private ListView mine_shopping_question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_question);
        // The list is looked up before the presenter is asked for data, because initViewQuestion
        // writes into it.
        mine_shopping_question = (ListView) this.findViewById(R.id.mine_shopping_question);
        /**
         * 获得跳转页携带过来的值
         */
        Bundle extras = getIntent().getExtras();
        // The caller must put the goods id under the "data" key as a CharSequence that is a
        // String, or this cast fails.
        String goodsId = (String) extras.getCharSequence("data");
        presenter = new GoodsDetailQuestionPresenter(this);
        presenter.getGoodsDetailQuestion(goodsId);
        initView();
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void initView() {
        this.initBackView();
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void initViewQuestion(List<WebGoodsQuestionVo> goodsquestion) {
        // The adapter also gets the presenter, so each row can reach back to it.
        GoodsDetailQuestionAdapter goodsquesadapter = new GoodsDetailQuestionAdapter(this.getApplicationContext(), goodsquestion, presenter);
        mine_shopping_question.setAdapter(goodsquesadapter);
        // This has to follow setAdapter, because the list has no rows to size until the adapter is
        // set.
        SceneUtil.setListViewHeight(mine_shopping_question);
    }

}
