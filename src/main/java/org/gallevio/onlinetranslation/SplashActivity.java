/*
 * Launcher activity whose whole screen is SplashFragment.
 */
package org.gallevio.onlinetranslation;

import android.app.Activity;
import android.os.Bundle;

import org.gallevio.onlinetranslation.fragment.SplashFragment;

/**
 * The launcher. SplashFragment finishes it when it opens MainActivity.
 */
public class SplashActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This runs only on first creation; on recreation the restored fragment is kept rather
        // than doubled.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(android.R.id.content, new SplashFragment()).commit();
    }
}
