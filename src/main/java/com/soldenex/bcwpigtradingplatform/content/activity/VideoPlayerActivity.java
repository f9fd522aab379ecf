/*
 * Plays one video in a JzvdStd player, using the URL and title passed in the intent extras. The
 * same URL is used to load the player's poster image with Glide. Back presses and pausing go to
 * JzvdStd first, so the player can handle fullscreen and stop playback.
 */
package com.soldenex.bcwpigtradingplatform.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.soldenex.bcwpigtradingplatform.R;
import com.soldenex.bcwpigtradingplatform.content.BaseActivity;
import com.bumptech.glide.Glide;

public class VideoPlayerActivity extends BaseActivity {

    public static final int requestVideoCode = 25;

    public static final int responseVideoCode = 32;
    /**
     * Intent extra keys. VIDEOURL and TITLE are read in onCreate.
     */
    public static final String VIDEOURL = "VIDEOURL";
    public static final String TITLE = "TITLE";
    public static final String VIDEONAME = "VIDEONAME";
    public static final String VIDEOPHOTO = "VIDEOPHOTO";

    private Intent intent;
    private JzvdStd jzvdStd;
    //视频地址
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        jzvdStd = findViewById(R.id.videoplayer);

        intent = getIntent();
        setTitle(intent.getStringExtra(TITLE));
        videoUrl = intent.getStringExtra(VIDEOURL);

        // Hides the view with id fullscreen. INVISIBLE keeps its space in the layout.
        findViewById(R.id.fullscreen).setVisibility(View.INVISIBLE);
        // The player's title is set to an empty string; the screen title comes from the TITLE
        // extra.
        jzvdStd.setUp(videoUrl, "");
        Glide.with(mContext).load(videoUrl).into(jzvdStd.posterImageView);
    }

    @Override
    public void onBackPressed() {
        // JzvdStd.backPress returns true when the player used the press itself, so the activity is
        // only closed when it returns false.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the activity is not in the foreground.
        JzvdStd.goOnPlayOnPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
