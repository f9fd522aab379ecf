/*
 * Works like the photo adapter but for videos. The last position is an add tile that opens the
 * video gallery and camera picker and returns its result under the given request code. Every other
 * cell opens a dialog to delete the clip or play it. Playing starts VideoPlayerActivity with the
 * clip's path in the "VIDEOURL" extra and a title in the "TITLE" extra. It relies on a trailing
 * placeholder item and on an AppCompatActivity context, as the casts require.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.GlideEngine;
import com.soldenex.bcwpigtradingplatform.content.activity.VideoPlayerActivity;
import com.soldenex.bcwpigtradingplatform.model.PictureInfo;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

public class Adapter4VideoAdd extends BaseQuickAdapter<PictureInfo, BaseViewHolder> {
    private final Integer mRequestCode;
    /**
     * Only one video is allowed, not counting the placeholder.
     */
    private final Integer MaxPhotoNum = 1;
    public Adapter4VideoAdd(List<PictureInfo> pictureInfoList, Integer RequestCode) {
        super(R.layout.layout_grid_photo, pictureInfoList);
        this.mRequestCode=RequestCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureInfo item) {
        ImageView iv=helper.getView(R.id.imageView_photo);
        // No position is captured here, because playback uses only this item's path.
        if (isLast(helper.getAdapterPosition())){//最后一个 显示添加图标
            Glide.with(mContext).load(R.drawable.ic_static_photo).into(iv);
            // The limit is 1 - size + 1. With only the placeholder (size 1) one video may be
            // picked. Once a video is added (size 2) the limit becomes 0.
            iv.setOnClickListener(v -> PictureSelector.create((Activity) mContext)
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.my_picture_default_style)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(MaxPhotoNum-getData().size() + 1)// 最大选择数量
                    .isCamera(true)// 是否显示拍照按钮
                    .isCompress(true)
                    .forResult(mRequestCode));
        }else {
            String strTemp=item.getPath();
            Log.d("cc", "Adapter4PhotoAdd strTemp="+strTemp);
            if (NullUtil.isNotNull(strTemp)){
                Glide.with(mContext).load(strTemp).into(iv);
            }

            iv.setOnClickListener(v -> {
                // Delete runs through the cancel-button handler and playback through the
                // other-button handler. The OK-button handler does nothing.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "请选择您的操作", "取消", "删除", "播放")
                .setCancelButton(new OnDialogButtonClickListener() {
                  @Override
                  public boolean onClick(BaseDialog baseDialog, View v) {
                    // After removal every cell is rebound, so the new last position shows the add
                    // tile.
                    mData.remove(item);
                    notifyDataSetChanged();
                      return false;
                  }
                })
                .setOtherButton(new OnDialogButtonClickListener() {
                  @Override
                  public boolean onClick(BaseDialog baseDialog, View v) {
                      // 打开视频播放界面
                      Intent intent=new Intent(mContext, VideoPlayerActivity.class);
                      intent.putExtra("TITLE","视频播放");
                      // The player receives this cell's own path, whether it is a local file or a
                      // URL.
                      intent.putExtra("VIDEOURL",item.getPath());
                      mContext.startActivity(intent);
                      return false;
                  }
                })
                .setOkButton(new OnDialogButtonClickListener() {
                  @Override
                  public boolean onClick(BaseDialog baseDialog, View v) {
                      // Pressing this button does nothing beyond the dialog's own handling.
                      return false;
                  }
                });
            });
        }
    }

    /**
     * This is true only when the position equals size - 1. Any exception is printed and gives
     * false.
     */
    public boolean isLast(int position){
        try {
            if (position==getData().size()-1){
                return true;
            }else {
                return false;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

}
