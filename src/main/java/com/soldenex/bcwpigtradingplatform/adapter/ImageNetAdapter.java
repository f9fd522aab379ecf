/*
 * Banner adapter that loads each DataBean's imageUrl with Glide into a rounded ImageView inflated
 * from banner_image, showing a loading drawable until the image arrives.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldenex.bcwpigtradingplatform.R;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<DataBean, ImageHolder> {

    public ImageNetAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The cast only succeeds if the root of the banner_image layout is an ImageView.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        //设置圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20f);
        }
        return new ImageHolder(imageView);
    }


    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        // The thumbnail request shows the loading drawable until the full image arrives, and both
        // requests are tied to the item view's lifecycle.
        Glide.with(holder.itemView).load(data.imageUrl)
                .thumbnail(Glide.with(holder.itemView).load(R.drawable.loading))
                .into(holder.imageView);
    }
}
