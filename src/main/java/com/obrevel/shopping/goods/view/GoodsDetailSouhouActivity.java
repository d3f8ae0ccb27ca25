/*
 * Shows the after-sales layout and nothing more. It reads no extras, loads no data and sets no
 * listeners, so the base-class hooks stay empty.
 */
package com.obrevel.shopping.goods.view;

import android.os.Bundle;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class GoodsDetailSouhouActivity extends WzActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_souhou);
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
    }

}
