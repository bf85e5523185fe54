/*
 * Points the app at a loopback port with no listener and checks that a failed request still
 * finishes its task and leaves the result view showing the text for a missing cache key.
 */
package org.gallevio.onlinetranslation.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.gallevio.onlinetranslation.MainActivity;
import org.gallevio.onlinetranslation.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UnreachablePageTest
{
    @BeforeClass
    public static void pointAtClosedPort() throws IOException
    {
        // Port 0 picks a free port, and closing the socket right away leaves that port with
        // nothing listening, so the connection is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("translator.url", "http://127.0.0.1:" + closed.getLocalPort());
    }

    @Test
    public void noPageLeavesNoTranslation()
    {
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((EditText) main.findViewById(R.id.et_translation_key)).setText("Hallo Welt");
        main.findViewById(R.id.fab_search).performClick();
        // The one request runs and fails inside its task, and runAll still counts it.
        assertEquals(1, background.runAll());
        shadowOf(Looper.getMainLooper()).idle();
        // TranslationResultCallback's text for a key that the cache lacks.
        assertEquals("null", ((TextView) main.findViewById(R.id.tv_translation_value)).getText().toString());
    }
}
