/*
 * Static helpers that build and show centred, cancelable dialogs on the Holo no-action-bar dialog
 * theme: keyword input, single-choice list, add-shortcut form, confirm message and route form.
 * Each method inflates its content or builds a ListView, gives the window the DrawableUtil dialog
 * background and centre gravity, and wires its buttons to small listener classes. These listeners
 * dismiss the dialog or read the inputs before calling the caller's listener. The content is set
 * and shown last. The keyword and route dialogs also wrap the caller's dismiss listener in a
 * DialogDismissListener.
 */
package com.android.common.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.common.util.DrawableUtil;
import com.apps.read.client.R;

/**
 * dialog对话框
 */
public final class DialogHelper {    

    /**
     * The id of the list dialog's ListView, which its item listeners test.
     */
    public static final int LIST_DIALOG_ID = 0x20151063;
    
    /**
     * 显示输入关键字对话框
     *
     * @param activity        activity
     * @param title           标题
     * @param textViewHint    内容提示
     * @param confirmListener 确认监听器
     * @param dismissListener 取消监听器
     */
    public static void showInputKeywordDialog(Activity activity, String title,
    		String textViewHint, final View.OnClickListener confirmListener,
    		final View.OnClickListener dismissListener) {

    	final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Dialog_NoActionBar);
        // Inflated without a parent; the dialog's setContentView call below supplies the
        // container.
        LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ease_input_keywork_dialog, null);
        Window window = dialog.getWindow();
        // windowParams is the object the window itself holds, so the edits below change the
        // window's attributes directly, and onWindowAttributesChanged passes them to the window
        // manager.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setBackgroundDrawable(DrawableUtil.getDialogBackground());
        // Zero offsets with CENTER gravity place the dialog in the middle of the screen.
        windowParams.x = 0;
        windowParams.y = 0;
        windowParams.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(windowParams);
        // Touching outside or pressing back cancels the dialog, and cancelling also dismisses it,
        // so the dismiss listener runs on those paths as well.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Android calls the OnDismissListener on every dismiss, whether from cancel, OK, an
        // outside touch or back.
        dialog.setOnDismissListener(new DialogDismissListener(dismissListener));

        TextView hintView = (TextView) linearLayout.findViewById(R.id.textview_tips);
        TextView textViewTitle = (TextView) linearLayout.findViewById(R.id.dialog_title);       
        // The EditText is passed to KeywordConfirmListener, so its text is read when OK is
        // pressed, not now.
        final EditText editText = (EditText) linearLayout.findViewById(R.id.dialog_question);
        textViewTitle.setText(title);
        hintView.setText(textViewHint);       
        
        // Cancel goes to DialogCancelListener, which is given only the dialog.
        linearLayout.findViewById(R.id.dialog_cancel_button).setOnClickListener(new DialogCancelListener(dialog));
        linearLayout.findViewById(R.id.dialog_ok_button).setOnClickListener(
        		 new KeywordConfirmListener(editText, dialog, confirmListener));

        
        // The content is set after all listeners are wired, and show() comes last.
        dialog.setContentView(linearLayout);
        dialog.show();
    }

    /**
     * 显示列表对话框 单选
     *
     * @param activity activity
     * @param items 列表数据
     * @param tag 事件Tag 区分item数据
     * @param onItemClickListener item点击事件
     */
    public static void showListDialog(Activity activity, String items[], Object tag, AdapterView.OnItemClickListener onItemClickListener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Dialog_NoActionBar);
        float density = activity.getResources().getDisplayMetrics().density;
        // Converts 2dp to whole pixels with rounding; at density 2.0 this gives (int)(4.0+0.5) =
        // 4, and at 1.5 it gives (int)(3.5) = 3.
        int margin = (int) (2.0F * density + 0.5F);
        ListView listView = new ListView(activity);
        // The fixed id lets item listeners recognise this list by its id.
        listView.setId(LIST_DIALOG_ID);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The sides get three times the margin and the top and bottom one margin; at density 2.0
        // that is 12px sideways and 4px vertically.
        layoutParams.setMargins(3 * margin,
                margin, 3 * margin, margin);
        listView.setLayoutParams(layoutParams);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setVerticalScrollBarEnabled(false);
        GradientDrawable background = new GradientDrawable();
        background.setGradientType(GradientDrawable.RECTANGLE);
        // The radius is 2 raw pixels and is not scaled by density, unlike the margins.
        background.setCornerRadius(2.0F);
        // 设置列表选项背景颜色
        background.setColor(Color.parseColor("#FFFFFF"));

        listView.setBackgroundDrawable(background);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        // A transparent divider of zero height leaves no line or gap between items.
        listView.setDividerHeight(0);
        listView.setAdapter(new StringListAdapter(items));
        // The same tag goes on the list and into the item listener so the caller can tell which
        // list the click came from.
        listView.setTag(tag);
        // The listener receives the caller's listener together with the dialog and the tag.
        listView.setOnItemClickListener(new ListItemClickListener(onItemClickListener, dialog, tag));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setBackgroundDrawable(DrawableUtil.getDialogBackground());
        windowParams.x = 0;
        windowParams.y = 0;
        windowParams.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(windowParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(listView);
        dialog.show();
    }
    /**
     * Shows a two-field form. OK passes both fields, the dialog and the caller's listener to
     * ShortcutConfirmListener, and Cancel only dismisses. Unlike the keyword and route dialogs, no
     * dismiss listener is set.
     */
    public static void showAddShortcutDialog(Activity activity,
    		final View.OnClickListener confirmListener) {
    	final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Dialog_NoActionBar);
    	LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
    			.inflate(R.layout.ease_add_shortcut_dialog, null);
    	Window window = dialog.getWindow();
    	WindowManager.LayoutParams windowParams = window.getAttributes();
    	window.setBackgroundDrawable(DrawableUtil.getDialogBackground());
    	windowParams.x = 0;
    	windowParams.y = 0;
    	windowParams.gravity = Gravity.CENTER;
    	dialog.onWindowAttributesChanged(windowParams);
    	dialog.setCanceledOnTouchOutside(true);
    	dialog.setCancelable(true);


    	// The fields are passed to the OK listener, which reads their text when OK is clicked.
    	final EditText dialogTitle = (EditText) linearLayout.findViewById(R.id.dialog_title2);
    	final EditText dialogQuestion = (EditText) linearLayout.findViewById(R.id.dialog_question);

    	linearLayout.findViewById(R.id.dialog_cancel_button).setOnClickListener(new DialogCancelListener(dialog));
    	linearLayout.findViewById(R.id.dialog_ok_button).setOnClickListener(
    			new ShortcutConfirmListener(dialogTitle, dialogQuestion, dialog, confirmListener));


    	dialog.setContentView(linearLayout);
    	dialog.show();

    }

    /**
     * 呈现确认对话框
     *
     * @param activity       activity
     * @param msg        显示对话内容
     * @param ok        确认监听器
     */
    public static void showConfirmDialog(Activity activity, String msg,
    		final View.OnClickListener ok) {
    	final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Dialog_NoActionBar);
    	LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
    			.inflate(R.layout.ease_confirm_dialog, null);
    	Window window = dialog.getWindow();
    	WindowManager.LayoutParams windowParams = window.getAttributes();
    	window.setBackgroundDrawable(DrawableUtil.getDialogBackground());
    	windowParams.x = 0;
    	windowParams.y = 0;
    	windowParams.gravity = Gravity.CENTER;
    	dialog.onWindowAttributesChanged(windowParams);
    	dialog.setCanceledOnTouchOutside(true);
    	dialog.setCancelable(true);


    	((TextView) linearLayout.findViewById(R.id.dialog_content)).setText(msg);
    	linearLayout.findViewById(R.id.dialog_cancel_button).setOnClickListener(new DialogCancelListener(dialog));
    	// ConfirmOkListener receives the dialog and the caller's listener; here the cancel path
    	// has no caller callback.
    	linearLayout.findViewById(R.id.dialog_ok_button).setOnClickListener(new ConfirmOkListener(dialog, ok));


    	dialog.setContentView(linearLayout);
    	dialog.show();
    }


    /**
     * Shows the route form: start field, end field and a route-type RadioGroup. Its OK listener
     * checks the fields and builds the query for confirmListener, and dismissListener runs
     * whenever the dialog closes.
     */
    public static void showNavigateDialog(Activity activity,
    		final View.OnClickListener confirmListener, final View.OnClickListener dismissListener) {
    	
    	
    
    	final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Dialog_NoActionBar);
    	LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
    			.inflate(R.layout.ease_navigate_dialog, null);
    	Window window = dialog.getWindow();
    	WindowManager.LayoutParams windowParams = window.getAttributes();
    	window.setBackgroundDrawable(DrawableUtil.getDialogBackground());
    	windowParams.x = 0;
    	windowParams.y = 0;
    	windowParams.gravity = Gravity.CENTER;
    	dialog.onWindowAttributesChanged(windowParams);
    	dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogDismissListener(dismissListener));

        final EditText startText = (EditText) linearLayout.findViewById(R.id.dialog_title2);
        final EditText endText = (EditText) linearLayout.findViewById(R.id.dialog_question);
        final RadioGroup typeGroup = (RadioGroup) linearLayout.findViewById(R.id.rg_navigate_type);

        // Focus goes to the end field, so the user types the destination first.
        endText.requestFocus();
        linearLayout.findViewById(R.id.dialog_cancel_button).setOnClickListener(new DialogCancelListener(dialog));
        // The start field is an EditText but is handed on as a TextView, since the listener only
        // reads its text.
        linearLayout.findViewById(R.id.dialog_ok_button).setOnClickListener(
                new NavigateConfirmListener(startText, endText, dialog, confirmListener, typeGroup));


        dialog.setContentView(linearLayout);
        dialog.show();
    }

    
}
