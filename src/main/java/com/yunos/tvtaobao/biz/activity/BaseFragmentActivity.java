package com.yunos.tvtaobao.biz.activity;

/**
 * Base of the app's pages that host support fragments. BaseActivity is itself a support
 * FragmentActivity, so these pages are BaseActivity too.
 */
public class BaseFragmentActivity extends BaseActivity {
}
