/*
 * An ad whose constructor ignores every argument.
 */
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the Baidu splash-ad SDK, which can't be had here: an ad service, not rebuilt. It
 * serves no ad and calls no listener member, so the splash ends on its own timeout or a tap.
 */
public class SplashAd {
    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String appId, boolean canClick) {
    }
}
