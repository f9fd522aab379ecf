/*
 * Lists information articles with an image, title and creation time, and opens
 * InformationInfoActivity with the whole item when a row is tapped.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.activity.InformationInfoActivity;
import com.soldenex.bcwpigtradingplatform.model.Information;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<Information, BaseViewHolder> {
    public InformationAdapter(List<Information> data) {
        super(R.layout.item_information, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Information item) {
        ImageView imageView = holder.getView(R.id.img);
        // The zanwutupian mipmap is shown in the ImageView until Glide delivers the article image.
        Glide.with(mContext).load(item.getInformationImg())
                .placeholder(R.mipmap.zanwutupian)
                .into(imageView);
        holder.setText(R.id.tv_title, item.getInformationName());
        holder.setText(R.id.tv_time, item.getCreatedTimeStr()
        );

        // The whole Information object travels as the "data" extra. putExtra only accepts it if
        // the type is Serializable or Parcelable.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(mContext, InformationInfoActivity.class);
            intent.putExtra("data", item);
            mContext.startActivity(intent);
        });
    }
}
