/*
 * Splash ad event callbacks.
 */
package com.baidu.mobads;

/**
 * Stand-in for the Baidu splash-ad SDK's listener (see SplashAd): the events the SDK reports.
 */
public interface SplashAdListener {
    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String errorMessage);

    void onAdPresent();
}
