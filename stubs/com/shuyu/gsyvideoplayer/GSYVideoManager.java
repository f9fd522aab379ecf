package com.shuyu.gsyvideoplayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served; a video renderer is not rebuilt): nothing plays, so
 * there is nothing to release.
 */
public class GSYVideoManager {
    public static void releaseAllVideos() {
    }
}
