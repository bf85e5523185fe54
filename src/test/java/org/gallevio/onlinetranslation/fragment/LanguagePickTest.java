/*
 * Drives the source and target language pickers through MainActivity: it opens a picker from its
 * label, chooses rows, and checks that the choice reaches the Translator singleton, the SHARE_DATA
 * preferences and the label, then that the up arrow returns to the translation screen.
 */
package org.gallevio.onlinetranslation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import org.gallevio.onlinetranslation.MainActivity;
import org.gallevio.onlinetranslation.R;
import org.gallevio.onlinetranslation.util.Translator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickTest
{
    /**
     * The activity is built anew for each test method, through create, start and resume.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private ListView openPicker(int labelId)
    {
        main.findViewById(labelId).performClick();
        // Fragment transactions from the click are posted to the main looper, and idling runs them
        // so lv_lan exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) main.findViewById(R.id.lv_lan);
    }

    private String rowText(ListView list, int position)
    {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    private String label(int labelId)
    {
        return ((TextView) main.findViewById(labelId)).getText().toString();
    }

    private String saved(String key)
    {
        // Mode 0 is MODE_PRIVATE, and a key that was never saved gives null.
        return main.getSharedPreferences("SHARE_DATA", 0).getString(key, null);
    }

    /**
     * One test, as Translator and PrefsStore keep the first activity they are given for the JVM.
     */
    @Test
    public void pickSourceAndTargetLanguages()
    {
        ListView list = openPicker(R.id.tv_value_lan);
        LanguageSelectFragment picker = (LanguageSelectFragment) main.getFragmentManager().findFragmentById(R.id.fragment_content);
        // The position equals the row count, one past the last row; the asserts expect the target
        // to fall back to the device language, saved and labelled by its display name.
        picker.onItemClick(list, null, list.getCount(), list.getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Locale.getDefault().getLanguage(), Translator.getInstance(main).targetLanguage.getCode());
        assertEquals(Locale.getDefault().getLanguage(), saved("last_target_lan"));
        assertEquals(Locale.getDefault().getDisplayName(), label(R.id.tv_value_lan));

        list = openPicker(R.id.tv_key_lan);
        // The source picker has an auto-detection row plus ten languages; the target picker below
        // has ten, so its positions start at the first language.
        assertEquals(11, list.getCount());
        assertEquals(main.getString(R.string.auto_detection), rowText(list, 0));
        assertEquals("English", rowText(list, 1));
        assertEquals("Deutsch(German)", rowText(list, 5));
        shadowOf(list).performItemClick(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deutsch(German)", label(R.id.tv_key_lan));
        assertEquals("de", Translator.getInstance(main).sourceLanguage.getCode());
        assertEquals("de", saved("last_source_lan"));

        list = openPicker(R.id.tv_value_lan);
        assertEquals(10, list.getCount());
        assertEquals("English", rowText(list, 0));
        // Target position 2 is Japanese, labelled with its English gloss.
        shadowOf(list).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("日本語(Japanese)", label(R.id.tv_value_lan));
        assertEquals("ja", Translator.getInstance(main).targetLanguage.getCode());
        assertEquals("ja", saved("last_target_lan"));

        openPicker(R.id.tv_value_lan);
        // android.R.id.home is the up arrow; popping the back stack removes the picker, and the
        // source label still shows the earlier pick.
        shadowOf(main).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.findViewById(R.id.lv_lan));
        assertEquals("Deutsch(German)", label(R.id.tv_key_lan));
    }
}
