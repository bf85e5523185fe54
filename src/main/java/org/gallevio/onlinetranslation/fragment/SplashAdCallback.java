/*
 * Routes splash ad events to the fragment: a click, a dismissal or a load failure each lead to the
 * main screen, while a shown ad sets skipped so the three-second message in SplashHandler no
 * longer navigates. The finished flag in navigateToMain keeps repeated events from starting
 * MainActivity twice.
 */
package org.gallevio.onlinetranslation.fragment;

import android.util.Log;

import com.baidu.mobads.SplashAdListener;

final class SplashAdCallback
        implements SplashAdListener
{
    final SplashFragment fragment;

    SplashAdCallback(SplashFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onAdClick()
    {
        Log.i("Polyglot", "onAdClick");
        this.fragment.navigateToMain();
    }

    @Override
    public final void onAdDismissed()
    {
        Log.i("PolyglotDX", "onAdDismissed");
        this.fragment.navigateToMain();
    }

    @Override
    public final void onAdFailed(String errorMessage)
    {
        Log.i("Polyglot", "onAdFailed");
        this.fragment.navigateToMain();
    }

    @Override
    public final void onAdPresent()
    {
        Log.i("Polyglot", "onAdPresent");
        this.fragment.skipped = true;
    }
}
