package com.obrevel.shopping.find.view;

/**
 * 发现页各 Fragment 的基类，同首页分页
 */
public class BaseIndexFragment extends com.obrevel.shopping.index.view.BaseIndexFragment {
}
