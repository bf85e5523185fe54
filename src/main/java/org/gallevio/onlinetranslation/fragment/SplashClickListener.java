/*
 * Lets a tap on the splash screen's bottom area go straight to the main screen through
 * navigateToMain.
 */
package org.gallevio.onlinetranslation.fragment;

import android.view.View;

final class SplashClickListener
        implements View.OnClickListener
{
    final SplashFragment fragment;

    SplashClickListener(SplashFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.navigateToMain();
    }
}
