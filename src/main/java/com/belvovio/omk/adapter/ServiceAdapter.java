/*
 * Shows service menu entries, each as a name from getNav_name() and an image loaded through
 * GlideImageLoader from getPhoto() into the image_recourse view.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.ServiceMenuVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceMenuVo, BaseViewHolder> {

    public ServiceAdapter(int layoutResId, @Nullable List<ServiceMenuVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMenuVo item) {
        helper.setText(R.id.service_name , item.getNav_name());
        final ImageView imageView = helper.getView(R.id.image_recourse);
        GlideImageLoader.getInstance().displayImage(mContext, item.getPhoto(), imageView);
    }
}
