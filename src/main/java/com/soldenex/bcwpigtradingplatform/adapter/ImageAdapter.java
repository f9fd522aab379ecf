/*
 * Banner adapter that shows local drawable resources: each DataBean supplies a resource id, and
 * every page is a full-size, center-cropped ImageView created in code.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<DataBean, ImageHolder> {

    public ImageAdapter(List<DataBean> list) {
        super(list);
    }

    //更新数据
    public void updateData(List<DataBean> data) {
        // Replaces the contents of the base class list in place and redraws every page, so the
        // banner keeps the same list object.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2唯一必须设置的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and trims any overflow instead of leaving empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    //通过该方法，获取不同条目的界面效果，进行赋值操作
    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }
}
