package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's VideoAllCallBack: the player's event listener type.
 */
public interface VideoAllCallBack {
}
