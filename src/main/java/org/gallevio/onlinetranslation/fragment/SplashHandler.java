/*
 * Handles the splash timeout: message code 0 leads to the main screen unless an ad is showing, and
 * any other code falls through to the default Handler behaviour.
 */
package org.gallevio.onlinetranslation.fragment;

import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler
{
    final SplashFragment fragment;

    SplashHandler(SplashFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            default:
                super.handleMessage(msg);
                return;
            case 0:
        }
        if (!this.fragment.skipped)
            this.fragment.navigateToMain();
    }
}
