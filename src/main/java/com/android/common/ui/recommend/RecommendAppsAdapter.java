/*
 * Adapter that turns a list of RecommendApp entries into rows, and is also the click listener for
 * each row's download text. getView inflates a row only when no recycled view is given, caches its
 * TextViews in a RecommendAppViewHolder stored as the row's tag, and then fills them from the
 * entry at that position. It also tags the download view with the entry, which onClick reads back
 * to open the entry's url with an ACTION_VIEW intent.
 */
package com.android.common.ui.recommend;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.common.util.LogUtil;
import com.android.common.util.ToastUtil;
import com.apps.read.client.ManagerApplaction;
import com.apps.read.client.R;

import java.util.List;

/**
 * 推荐应用列表适配器
 */
public final class RecommendAppsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * xml转换成view
     */
    private LayoutInflater inflater = (LayoutInflater) ManagerApplaction.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    /**
     * 数据
     */
    private List dataList;

    /**
     * 包管理
     */
    private PackageManager packageManager;

    /**
     * 构造函数
     *
     * @param dataList 数据
     */
    public RecommendAppsAdapter(List dataList) {
        this.dataList = dataList;
        packageManager = ManagerApplaction.getInstance().getApplicationContext().getPackageManager();
    }

    
    /**
     * 返回指定位置数据
     *
     * @param index 数据位置
     * @return 指定位置数据
     */
    private RecommendApp getItemAt(int index) {
        // A null list or an index at or past the end gives null instead of throwing; for example,
        // with three apps, index 3 returns null.
        if (dataList == null || dataList.size() <= index) {
            return null;
        } else {
            // Each element must be a RecommendApp, or this cast throws ClassCastException.
            return (RecommendApp) dataList.get(index);
        }
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public final Object getItem(int pIndex) {
        return getItemAt(pIndex);
    }

    @Override
    public final long getItemId(int pPosition) {
        // The position itself is the id, so ids follow positions, not the apps.
        return pPosition;
    }

    @Override
    public final View getView(int pPosition, View pConvertView, ViewGroup pParent) {
        
    		RecommendAppViewHolder viewHolder = null;
        if (pConvertView == null) {
        	// Inflated without a parent, so the row root's XML layout params are not applied by
        	// the inflater.
        	pConvertView = inflater.inflate(R.layout.activity_recommend_app_item, null);
            
            viewHolder = new RecommendAppViewHolder(this);
            viewHolder.iconView = ((TextView) pConvertView.findViewById(R.id.textView_app_icon));
            viewHolder.nameView = ((TextView) pConvertView.findViewById(R.id.textView_app_name));
            viewHolder.downloadTimesView = ((TextView) pConvertView.findViewById(R.id.textView_down_times));
            viewHolder.sizeView = ((TextView) pConvertView.findViewById(R.id.textView_app_size));
            viewHolder.aboutView = ((TextView) pConvertView.findViewById(R.id.textView_app_about));
            viewHolder.downloadView = ((TextView) pConvertView.findViewById(R.id.textView_app_down));
            // The holder stored as the tag is what the else branch reads back when the ListView
            // hands in a recycled row.
            pConvertView.setTag(viewHolder);
        } else {
            viewHolder = (RecommendAppViewHolder) pConvertView.getTag();
        }

        RecommendApp app = getItemAt(pPosition);
        // When no app exists at this position, a recycled row keeps its previous texts and its
        // previous download tag.
        if (app != null) {
            viewHolder.iconView.setBackgroundResource(app.iconResId);

            viewHolder.nameView.setText(app.name);
            // The count is followed by the download suffix; for example, a downloadCount of 120
            // shows "120次下载".
            viewHolder.downloadTimesView.setText(app.downloadCount + "次下载");
            viewHolder.sizeView.setText(app.size);
            viewHolder.aboutView.setText(app.description);

            // The tag carries the app to onClick, so this one adapter instance can serve as the
            // listener for every row.
            viewHolder.downloadView.setTag(app);
            viewHolder.downloadView.setOnClickListener(this);
        }
        return pConvertView;
    }

    @Override
    public final void onClick(View v) {
        
    		// The tag is null for a download view that was never filled by getView, which leads to
    		// the error toast.
    		RecommendApp app = (RecommendApp) v.getTag();
        if (app != null) {
            String appName = app.name;
            String url = app.url;
            LogUtil.debug("RecommendAppsAdpater", "url=" + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is required because the intent is started from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ManagerApplaction.getInstance().startActivity(intent);
        } else {
        	ToastUtil.show("下载出错请重启软件。");
        }

    }
}
