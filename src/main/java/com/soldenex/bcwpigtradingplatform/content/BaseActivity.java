/*
 * Gives the app's screens a shared frame: on creation it empties the window's content area, puts a
 * vertical LinearLayout there and inflates activity_base into it, so a bar with back button, title
 * and right-side text sits on top. Subclasses then call setContentView, which inflates their
 * layout into that same LinearLayout below the frame. The view references found in onCreate are
 * shared by the title, visibility and right-button helpers, so those helpers only work after
 * onCreate has run. It also offers toast and progress-dialog shortcuts and a helper that rebuilds
 * a photo list ending in an empty slot.
 */
package com.soldenex.bcwpigtradingplatform.content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.adapter.Adapter4PhotoAdd;
import com.soldenex.bcwpigtradingplatform.model.PictureInfo;
import com.soldenex.bcwpigtradingplatform.utils.ImageUtil;
import com.soldenex.bcwpigtradingplatform.utils.IntentUtil;
import com.soldenex.bcwpigtradingplatform.utils.NullUtil;
import com.soldenex.bcwpigtradingplatform.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    /**
     * Vertical container that replaces the window content; activity_base and each subclass layout
     * are inflated into it in the order they are set, top to bottom.
     */
    private LinearLayout parentLinearLayout;
    private ImageView img_contenttop_back;
    private TextView tv_base_title;
    private TextView tv_base_right;
    private Toolbar mToolbar;
    private TextView mTvRight;
    private TextView mTvTitle;
    protected Activity mActivity;
    public Context mContext;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any subclass calls setContentView, because that override inflates into
        // parentLinearLayout, which is only assigned here.
        initContentView(R.layout.activity_base);

        tv_base_title = findViewById(R.id.tv_base_title);
        tv_base_right = findViewById(R.id.tv_base_right);
        mToolbar = findViewById(R.id.toolbar);
        img_contenttop_back = findViewById(R.id.img_contenttop_back);
        // The back button closes the current screen without returning a result.
        img_contenttop_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        // Both fields point to this activity; the toast, progress and photo helpers depend on
        // mContext being set here.
        mActivity = this;
        mContext = this;
    }

    /* * 重写初始化ContentView的方法 */
    private void initContentView(int layoutResID) {
        /* 脱离原始Window中的View */
        ViewGroup contentParent = findViewById(android.R.id.content);
        // Without clearing, the default content children would stay alongside the new container.
        contentParent.removeAllViews(); // 删除原始Content下所有子View

        /* 往原始Window中添加View */
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);// 设置为垂直方向布局
        contentParent.addView(parentLinearLayout); // 添加parentLayout到原始Content中

        // Passing true attaches the inflated tree directly as a child of the container.
        LayoutInflater.from(this).inflate(layoutResID, parentLinearLayout, true); // 填充并添加传进来View
    }

    @Override
    public void setContentView(int viewId) {
        // Does not call super, so the window content is not replaced; each call appends another
        // layout under the base frame, for example activity_base followed by activity_all_auction.
        LayoutInflater.from(this).inflate(viewId, parentLinearLayout, true); // 填充并添加传进来View
    }

    /**
     * 刷新图片列表，末尾保留一个空项
     */
    public void refreshPhotoAdapter(List<LocalMedia> selectList, List<PictureInfo> mDatas, Adapter4PhotoAdd mPhotoAdapter) {
        // The list is expected to end with an empty placeholder item; it is dropped here and added
        // back after the new entries so it stays last. For example, [A, empty] with two selections
        // becomes [A, X, Y, empty].
        if (NullUtil.isNotNull(mDatas))
            mDatas.remove(mDatas.size() - 1);
        for (LocalMedia localMedia : selectList) {
            String path = localMedia.getCompressPath();
            String name = ImageUtil.BuildPhotoName(mContext);
            String temp_filepath = ImageUtil.BuildPhotoPath(mContext, name);
            // Writes a processed copy of the compressed image to temp_filepath; the list entry
            // then points at that copy, not at the picker's file.
            ImageUtil.buildPhoto(mContext, new File(path), temp_filepath, "sp");
            PictureInfo pictureInfo = new PictureInfo();
            pictureInfo.setName(name);
            pictureInfo.setPath(temp_filepath);
            mDatas.add(pictureInfo);
        }
        PictureInfo pictureInfo = new PictureInfo();
        mDatas.add(pictureInfo);
        // A full refresh is used because both the middle and the end of the list changed.
        mPhotoAdapter.notifyDataSetChanged();
    }


    /*********************************基本操作**********************************************/

    protected boolean isShowBacking() {
        return true;
    }


    //显示提示
    public void toast(String s) {
        // Messages that fail NullUtil.isNotNull are not shown at all.
        if (NullUtil.isNotNull(s))
            ToastUtil.show(mContext, s);
    }

    //显示成功提示
    public void toastSuccess(String s) {
        ToastUtil.showSuccess(mContext, s);
    }

    //显示错误提示
    public void toastError(String s) {
        ToastUtil.showError(mContext, s);
    }

    //设置标题
    public void setTitle(String title) {
        // Setting a title also makes the toolbar visible again, undoing an earlier
        // setTitleVisiable(false).
        mToolbar.setVisibility(View.VISIBLE);
        tv_base_title.setText(title);
    }

    //loading
    //显示loading
    public void showProgress(String msg) {
        MProgressDialog.showProgress(mContext, msg);
    }

    //显示Loding
    public void showProgress() {
        MProgressDialog.showProgress(mContext, "加载中...");
    }

    //隐藏loding
    public void hideProgress() {
        MProgressDialog.dismissProgress();
    }


    public void setBackVisiable(boolean visiable) {
        //是否显示控制
        if (visiable) {
            img_contenttop_back.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the title does not shift.
            img_contenttop_back.setVisibility(View.INVISIBLE);
        }
    }

    public void setTitleVisiable(boolean visiable) {
        //是否显示控制
        if (visiable) {
            mToolbar.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the toolbar out of the layout, so the subclass content moves up into its
            // space.
            mToolbar.setVisibility(View.GONE);
        }
    }

    public void setRight(String rightName, Activity activity, Class<? extends Activity> targetAcivity) {
        tv_base_right.setText(rightName);
        // Each call replaces the previous listener; a click opens targetAcivity starting from the
        // given activity.
        tv_base_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.skipAnotherActivity(activity, targetAcivity);
            }
        });
    }

    public void setRighteExtra(String rightName, Activity activity, Class<? extends Activity> targetAcivity, HashMap<String, String> map) {
        tv_base_right.setText(rightName);
        tv_base_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same map object is passed to IntentUtil at click time, so changes made to it
                // after this call are what get sent.
                IntentUtil.skipActivitywithExtra(activity, targetAcivity, map);
            }
        });
    }

}
