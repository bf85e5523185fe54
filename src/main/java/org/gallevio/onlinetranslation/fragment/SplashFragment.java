/*
 * Shows a splash ad, then moves on to MainActivity and finishes the hosting activity. Three paths
 * can end it: the ad callbacks, a tap on the bottom view, and a message posted three seconds after
 * start, which is ignored once an ad has appeared. Every path goes through navigateToMain, which
 * runs its body at most once.
 */
package org.gallevio.onlinetranslation.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;

import org.gallevio.onlinetranslation.MainActivity;
import org.gallevio.onlinetranslation.R;

public class SplashFragment extends Fragment
{
    private RelativeLayout adContainer;

    private View bottomView;

    /**
     * Set when the ad appears; after that only the ad callbacks or the bottom tap leave the
     * screen.
     */
    boolean skipped = false;

    private Handler handler = new SplashHandler(this);

    private SplashAdListener adListener = new SplashAdCallback(this);

    private boolean finished = false;

    /**
     * Synchronized with the finished flag so overlapping calls start MainActivity only once.
     */
    final synchronized void navigateToMain()
    {
        if (!this.finished)
        {
            this.finished = true;
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The ad draws into adContainer, which onCreateView set.
        new SplashAd(getActivity(), this.adContainer, this.adListener, "YOUR_BAIDU_APP_ID", true);
        this.handler.sendEmptyMessageDelayed(0, 3000L);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_ad_view, container, false);
        this.adContainer = view.findViewById(R.id.ll_ad);
        this.bottomView = view.findViewById(R.id.rl_bottom);
        this.bottomView.setOnClickListener(new SplashClickListener(this));
        return view;
    }
}
