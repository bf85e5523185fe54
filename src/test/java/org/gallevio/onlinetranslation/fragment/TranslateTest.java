/*
 * Runs translations end to end against the local translation page: typing and tapping the fab,
 * recreating the activity, queuing several requests, empty input and HTML entities. AsyncTask work
 * goes to a paused executor, so each test decides when background requests run and counts them,
 * then idles the main looper to deliver results.
 */
package org.gallevio.onlinetranslation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.gallevio.onlinetranslation.MainActivity;
import org.gallevio.onlinetranslation.R;
import org.gallevio.onlinetranslation.util.TranslationCallback;
import org.gallevio.onlinetranslation.util.Translator;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import translationpage.TranslatePage;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest
{
    /**
     * Holds AsyncTask background work until runNext or runAll is called; runAll returns how many
     * tasks ran.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    private MainActivity main;

    @BeforeClass
    public static void startPage() throws IOException
    {
        // One page serves the whole class, and translator.url points the app at it.
        System.setProperty("translator.url", TranslatePage.start());
    }

    @Before
    public void setUp()
    {
        // The executor is overridden before the activity is set up, so every task from this test
        // lands in this test's executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private String text(int id)
    {
        TextView view = (TextView) main.findViewById(id);
        // Returns null when the view is absent, as the snackbar text is before any snackbar shows.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void translateTypedText()
    {
        EditText input = (EditText) main.findViewById(R.id.et_translation_key);
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that the fab's hiding of it can be checked.
        keyboard.showSoftInput(input, 0);
        // Two lines, each translated word by word: "Hallo Welt" gives "hello world" and "Buch &
        // <Katze> danke" gives "book & <Katze> thanks", with the unknown word kept and & and <
        // escaped by the page and restored in the result.
        input.setText("Hallo Welt\nBuch & <Katze> danke");
        main.findViewById(R.id.fab_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.translating), text(android.support.design.R.id.snackbar_text));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(1, background.runAll());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello world\nbook & <Katze> thanks", text(R.id.tv_translation_value));
    }

    @Test
    public void translateAfterRotation()
    {
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        ((EditText) rotated.get().findViewById(R.id.et_translation_key)).setText("Hallo Welt");
        // The recreated activity restores the typed text, the source label is back to auto
        // detection, and the fab still starts exactly one request.
        main = rotated.recreate().get();
        assertEquals(main.getString(R.string.auto_detection), text(R.id.tv_key_lan));
        main.findViewById(R.id.fab_search).performClick();
        assertEquals(1, background.runAll());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello world", text(R.id.tv_translation_value));
    }

    @Test
    public void resultsIterateWhileNextTranslationRuns()
    {
        final List<String> seen = new ArrayList<>();
        // Runs the next queued request while walking a result map, so a request finishing mid-loop
        // must leave that map alone; changing a HashMap under its iterator would throw
        // ConcurrentModificationException.
        TranslationCallback iterating = translations -> {
            for (String translation : translations.values()) {
                seen.add(translation);
                background.runNext();
            }
        };
        Translator.getInstance(main).translate("Hallo", iterating);
        Translator.getInstance(main).translate("Welt", iterating);
        Translator.getInstance(main).translate("danke", null);
        background.runNext();
        background.runNext();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.contains("hello") && seen.contains("world"));
    }

    @Test
    public void emptyInputStartsNothing()
    {
        ((TextView) main.findViewById(R.id.tv_translation_value)).setText("earlier");
        main.findViewById(R.id.fab_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, background.runAll());
        assertNull(text(android.support.design.R.id.snackbar_text));
        assertEquals("earlier", text(R.id.tv_translation_value));
    }

    @Test
    public void escapedEntitiesStayEscaped()
    {
        // The page escapes & once more, sending "&lt;" as "&amp;lt;", so the result equals the
        // source only if the app decodes entities in a single pass.
        final String source = "a &lt; b &nbsp; c";
        final String[] translation = new String[1];
        Translator.getInstance(main).translate(source, translations -> translation[0] = translations.get(source));
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(source, translation[0]);
    }
}
