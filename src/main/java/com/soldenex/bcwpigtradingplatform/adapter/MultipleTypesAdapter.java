/*
 * Banner adapter that mixes three page kinds, chosen by each BannerBean's viewType. Type 1 is an
 * image that opens a full-screen viewer on tap, type 2 is a video player with a thumbnail, and
 * type 3 is a text title on a random background color. getItemViewType reports the type,
 * onCreateHolder builds the matching holder, and onBindView fills it after checking the holder's
 * type again. The three numbers must therefore agree across all three methods.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.ImageLoader;
import com.soldenex.bcwpigtradingplatform.baseview.viewholder.TitleHolder;
import com.soldenex.bcwpigtradingplatform.baseview.viewholder.VideoHolder;
import com.soldenex.bcwpigtradingplatform.model.BannerBean;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {

    /**
     * Used for the Glide requests, the XPopup builder and the thumbnail ImageView created during
     * bind.
     */
    private Context context;
    public MultipleTypesAdapter(Context context, List<BannerBean> datas) {
        //设置数据，也可以调用banner提供的方法
        super(datas);
        this.context=context;
    }

    //以下为多布局处理方法，复写这两个个方法即可，无需多余操作
    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's adapter position, which can run past the list length
        // when the banner loops, back to an index in the data list before viewType is read.
        return getData(getRealPosition(position)).viewType;
    }

    //创建不同的 VieHolder
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
            // Type 1 and any unrecognized viewType share the image page layout.
            default:
                //适配器提供的获取布局的方法，只需要给对应的布局就可以了
                holder = new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));

                break;
            case 2:
                holder = new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
                break;

            case 3:
                holder = new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));

                break;
        }
        return holder;
    }

    //数据生效的方法，不同的布局绑定不同的数据
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {
        //注意这里holder对应返回的对象,因为你可以创建多个holder，所以这里需要区分开来
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context)
                        .load(data.imageUrl)
                        .into(((ImageHolder) holder).imageView);
                // Tapping opens XPopup's image viewer on the same URL, anchored to this ImageView,
                // with the save button hidden.
                imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new XPopup.Builder(context)
                                .asImageViewer(imageHolder.imageView, data.imageUrl, new ImageLoader())
                                .isShowSaveButton(false)
                                .show();
                    }
                });
                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                // The video address is read from the imageUrl field, and the player's back button
                // is hidden.
                videoHolder.player.setUp(data.imageUrl, true,null);
                videoHolder.player.getBackButton().setVisibility(View.GONE);
                // Every bind builds a fresh ImageView, fills it from firstPic and hands it to the
                // player as its thumbnail.
                ImageView thumb = new ImageView(context);
                Glide.with(context)
                        .load(data.firstPic)
                        .into(thumb);
                videoHolder.player.setThumbImageView(thumb);

                break;

            case 3:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.title.setText(data.title);
                // Color.parseColor throws IllegalArgumentException if getRandColor returns a
                // string it cannot parse. The color may differ each time the same title is bound.
                titleHolder.title.setBackgroundColor(Color.parseColor(DataBean.getRandColor()));
                break;

        }

    }
}
