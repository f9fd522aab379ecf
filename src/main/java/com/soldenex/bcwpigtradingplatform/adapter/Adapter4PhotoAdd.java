/*
 * Binds a list of PictureInfo to a photo grid in which the item at the last position is drawn as
 * an add tile instead of a photo. Tapping the add tile opens the image gallery and camera picker,
 * and the picker's result goes back to the host Activity under the request code given at
 * construction. Tapping any other cell opens a dialog that can remove that item from the shared
 * data list or preview every photo. The caller must keep a placeholder item at the end of the
 * list. The context must be an AppCompatActivity, because the code casts to it.
 */
package com.soldenex.bcwpigtradingplatform.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.baseview.GlideEngine;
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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class Adapter4PhotoAdd extends BaseQuickAdapter<PictureInfo, BaseViewHolder> {
    /**
     * Passed to forResult so the host can tell this picker's result apart from others in
     * onActivityResult.
     */
    private final Integer mRequestCode;
    /**
     * The most real photos the grid can hold. The placeholder at the end is not counted.
     */
    private final Integer MaxPhotoNum=9;
    public Adapter4PhotoAdd(List<PictureInfo> pictureInfoList, Integer RequestCode) {
        super(R.layout.layout_grid_photo, pictureInfoList);
        this.mRequestCode=RequestCode;

    }


    @Override
    protected void convert(BaseViewHolder helper, PictureInfo item) {
        ImageView iv=helper.getView(R.id.imageView_photo);
        // Captured at bind time for the preview lambda. The placeholder is last, so a photo's
        // adapter position matches its index in the preview list.
        final int adapterPosition = helper.getAdapterPosition();
        if (isLast(adapterPosition)){//最后一个 显示添加图标
            Glide.with(mContext).load(R.drawable.ic_static_photo).into(iv);
            // The limit is 9 - size + 1, where the +1 leaves out the placeholder. With 3 photos
            // plus the placeholder (size 4), 9 - 4 + 1 = 6 more may be picked, which gives 9 in
            // total.
            iv.setOnClickListener(v -> PictureSelector.create((Activity)mContext)
            .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.my_picture_default_style)
                    .loadImageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(MaxPhotoNum-getData().size() + 1)// 最大图片选择数量
            .isCamera(true)// 是否显示拍照按钮
            .isCompress(true)
            .forResult(mRequestCode));
        }else {
            String strTemp=item.getPath();
            Log.d("cc", "Adapter4PhotoAdd strTemp="+strTemp);
            // A null path leaves the image view without a new load.
            if (NullUtil.isNotNull(strTemp)){
                Glide.with(mContext).load(strTemp).into(iv);
            }
            iv.setOnClickListener(v -> {
                // Delete is wired through the cancel-button handler and view through the
                // other-button handler. The OK-button handler does nothing.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "请选择您的操作", "取消", "删除", "查看")
                        .setCancelButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The removal shifts every later position, so the whole list is
                                // rebound. That way isLast is checked again and the placeholder
                                // stays the add tile.
                                mData.remove(item);
                                notifyDataSetChanged();
                                return false;
                            }

                        }
                        )
                        .setOtherButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // 预览除最后一个添加图标外的所有图片
                                List<LocalMedia> selectListPre=new ArrayList<>();
                                // Stops before size - 1 so the placeholder is left out of the
                                // preview.
                                for (int i = 0; i < getData().size()-1; i++) {
                                    LocalMedia selectMedia=new LocalMedia();
                                    selectMedia.setPath(getData().get(i).getPath());
                                    selectListPre.add(selectMedia);
                                }
                                PictureSelector.create((Activity) mContext)
                                .themeStyle(R.style.my_picture_default_style) // xml设置主题
                                .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                                .openExternalPreview(adapterPosition, selectListPre);
                                return false;
                            }
                        })
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // No action is attached to this button.
                                return false;
                            }
                        });
            });
        }
    }

    /**
     * Compares against the current data size, so the answer changes as items are added or removed.
     * For example, with 4 items only position 3 is last. Any exception is printed and gives false.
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
