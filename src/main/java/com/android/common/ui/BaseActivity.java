/*
 * Base activity that fixes the start-up order: onCreate sets the layout from getLayoutId, then
 * calls initViews, initListeners and initData in that order. Subclasses register this activity as
 * a view's click listener. onClick finishes the activity when the back text view is clicked, then
 * passes every click, including that one, on to onViewClick.
 */
package com.android.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.apps.read.client.R;

/**
 * ui视图基类
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    /**
     * 初始化控件的监听事件
     */
    protected abstract void initListeners();

    /**
     * 点击事件的处理
     *
     * @param paramView 被点击的控件
     */
    protected abstract void onViewClick(View paramView);

    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_sub_view_back_text:
                finish();
                break;
            default:
                break;

        }
        // Runs after the switch for every id, so a subclass still sees the back click even though
        // finish() has already been requested.
        onViewClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // initViews must run before initListeners, because subclasses attach listeners to view
        // fields that initViews fills in; reversing them would dereference null fields.
        initViews();
        initListeners();
        initData();
    }

}
