/*
 * Keeps the player looked up once from the page view, so the banner adapter can bind each video
 * page without searching the view again.
 */
package com.soldenex.bcwpigtradingplatform.baseview.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldenex.bcwpigtradingplatform.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Banner page holding a video player (layout banner_video).
 */
public class VideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;

    public VideoHolder(View view) {
        super(view);
        player = view.findViewById(R.id.player);
    }
}
