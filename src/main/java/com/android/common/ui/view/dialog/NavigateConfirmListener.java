/*
 * OK-button handler for the route dialog. It reads the start and end texts. If either is empty it
 * shows a toast and leaves the dialog open. Otherwise it dismisses the dialog and, when a listener
 * was given, builds a RouteQuery from the two texts and the checked route type. It stores the
 * query as the clicked view's tag and calls the listener with that view, so the listener must read
 * the query from getTag().
 */
package com.android.common.ui.view.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.common.util.ToastUtil;
import com.apps.read.client.R;
import com.apps.read.client.route.model.RouteQuery;

/**
 * 导航
 * */
final class NavigateConfirmListener implements View.OnClickListener {
	
    /**
     * 起点文字
     */
    private final TextView startText;
    
    /**
     * 终点文字
     */
    private final EditText endText;
    
    /**
     * dialog
     */
    private final Dialog dialog;
    
    /**
     * 监听器
     */
    private final View.OnClickListener listener;
    
    /**
     * 路线类型
     */
    private final RadioGroup typeGroup;

    /**
     * 构造函数
     *
     * @param startText      起点文字
     * @param endText        终点文字
     * @param dialog         dialog
     * @param listener       监听器
     * @param typeGroup      路线类型
     */
    NavigateConfirmListener(TextView startText, EditText endText, Dialog dialog, View.OnClickListener listener, RadioGroup typeGroup) {
        this.startText = startText;
        this.endText = endText;
        this.dialog = dialog;
        this.listener = listener;
        this.typeGroup = typeGroup;
    }

    
    @Override
    public final void onClick(View view) {
    	
    		// Both texts are read at click time, so they reflect whatever the user typed.
    		String start = this.startText.getText().toString();
        String end = this.endText.getText().toString();
        
        // Start is checked first, so with both fields empty only the start message shows; text of
        // only spaces counts as non-empty.
        if (TextUtils.isEmpty(start)) {
        	
        		ToastUtil.show("起点不能为空");
        		
        } else if (TextUtils.isEmpty(end)) {
        	
        		ToastUtil.show("终点不能为空");
        		
        } else {
        	
	        	// The dialog is dismissed before the listener check, so it closes even when no
	        	// listener was passed.
	        	this.dialog.dismiss();
	        	
	        if (this.listener != null) {
	        	
	            RouteQuery query = new RouteQuery();
	            query.end = end;
	            query.start = start;

	            String type;
	            
	            // With no button checked, getCheckedRadioButtonId returns -1, which falls to the
	            // default case and leaves the type null.
	            switch (this.typeGroup.getCheckedRadioButtonId()) {
	            case R.id.rb_bus :
	                type = "公交";break;
	            case R.id.rb_car :
	                type = "开车";break;
	            case R.id.rb_wolk :
	                type = "步行";break;
	            default :
	            		type = null;break;
	            }
	            
	            query.type = type;
	            // The query replaces any earlier tag on the clicked OK view, and the listener
	            // receives that same view.
	            view.setTag(query);
	            this.listener.onClick(view);
	        }
        }
        
    }
}
