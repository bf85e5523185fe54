/*
 * Checks the rows LanguageAdapter builds for a fixed list under three device locales: row 0 always
 * shows the auto-detection string, and the other rows show a name glossed by the device language.
 */
package org.gallevio.onlinetranslation.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import org.gallevio.onlinetranslation.R;
import org.gallevio.onlinetranslation.model.Language;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageAdapterTest
{
    @Test
    public void rowTextGlossesByDeviceLanguage()
    {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Language> languages = new ArrayList<Language>();
        // Each language gets name_en and name_zh values that say which gloss was used, so the
        // expected row text reveals the branch taken.
        for (String[] fields : new String[][] { { "Auto", "auto" }, { "English", "en" }, { "Deutsch", "de" }, { "中文", "zh" } })
        {
            Language lan = new Language(fields[0], fields[1], 0);
            lan.setName_en(fields[0] + " in English");
            lan.setName_zh(fields[0] + " in Chinese");
            languages.add(lan);
        }
        // Device language, then the rows for English, Deutsch and 中文.
        String[][] expected = {
                { "en", "English", "Deutsch(Deutsch in English)", "中文(中文 in English)" },
                { "zh", "English(English in Chinese)", "Deutsch(Deutsch in Chinese)", "中文" },
                { "fr", "English(English in English)", "Deutsch(Deutsch in English)", "中文(中文 in English)" } };
        // The default Locale is JVM-wide, so restoring it in finally keeps later tests from
        // running under fr.
        Locale device = Locale.getDefault();
        try
        {
            for (String[] row : expected)
            {
                // For fr, which is neither en nor zh, the English glosses are used and no row is
                // bare, so "English" becomes "English(English in English)"; a row is bare only
                // when its code equals the device language.
                Locale.setDefault(new Locale(row[0]));
                // A new adapter is built per locale, after setDefault, with the list assigned
                // straight to its languages field.
                LanguageAdapter adapter = new LanguageAdapter(context);
                adapter.languages = languages;
                FrameLayout parent = new FrameLayout(context);
                assertEquals(context.getString(R.string.auto_detection), ((TextView) adapter.getView(0, null, parent)).getText().toString());
                for (int i = 1; i < 4; i++)
                    assertEquals(row[i], ((TextView) adapter.getView(i, null, parent)).getText().toString());
            }
        }
        finally
        {
            Locale.setDefault(device);
        }
    }
}
