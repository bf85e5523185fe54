/*
 * Launches the app as a device launcher would and checks that the splash opens MainActivity
 * exactly once, whether by the 3-second timeout, a tap on its bottom area or a dismissed ad, and
 * that MainActivity starts on the translation screen.
 */
package org.gallevio.onlinetranslation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Locale;

import org.gallevio.onlinetranslation.MainActivity;
import org.gallevio.onlinetranslation.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    /**
     * Starts the activity that the manifest marks as the launcher, as a device's launcher does.
     */
    @SuppressWarnings("unchecked")
    private static Activity launch() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent names the activity to start, so the test follows the
        // manifest rather than naming SplashActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() carries the activity through create, start and resume, with the launcher intent.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void assertStartsMainOnce(Activity splash)
    {
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Three more seconds let any leftover timer fire, and a second start would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void splashOpensMainAfterTimeoutTapOrAd() throws Exception
    {
        Activity splash = launch();
        assertTrue(splash.findViewById(R.id.ll_ad).isShown());
        // At 2900 ms nothing has started; the next 100 ms reach 3000 ms, where the timeout opens
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertStartsMainOnce(splash);

        splash = launch();
        splash.findViewById(R.id.rl_bottom).performClick();
        // A second tap must not start MainActivity again.
        splash.findViewById(R.id.rl_bottom).performClick();
        assertStartsMainOnce(splash);

        splash = launch();
        SplashFragment fragment = (SplashFragment) splash.getFragmentManager().findFragmentById(android.R.id.content);
        // The test calls the fragment's ad callback itself: onAdPresent holds the timeout off
        // through the 5 seconds below, and onAdDismissed then opens MainActivity.
        SplashAdCallback ad = new SplashAdCallback(fragment);
        ad.onAdPresent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        ad.onAdDismissed();
        assertStartsMainOnce(splash);
    }

    @Test
    public void mainShowsTranslationScreenWithLanguages()
    {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_content) instanceof TranslationFragment);
        assertEquals(main.getString(R.string.auto_detection), ((TextView) main.findViewById(R.id.tv_key_lan)).getText().toString());
        // On a fresh start the source label shows auto detection and the target label shows the
        // device locale's display name.
        assertEquals(Locale.getDefault().getDisplayName(), ((TextView) main.findViewById(R.id.tv_value_lan)).getText().toString());
        assertTrue(main.findViewById(R.id.fab_search).isShown());
    }
}
