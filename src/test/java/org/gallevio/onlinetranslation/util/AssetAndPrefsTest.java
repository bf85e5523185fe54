/*
 * Checks two edge cases of the util helpers: reading an absent asset, and the case of the keys
 * PrefsStore writes.
 */
package org.gallevio.onlinetranslation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetAndPrefsTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void missingAssetGivesNull()
    {
        // A missing file yields null instead of an exception.
        assertNull(AssetReader.readAsset(context, "no_such_file.json"));
    }

    @Test
    public void putLowercasesItsKey()
    {
        // A mixed-case key goes in and is stored only under its lowercased form.
        PrefsStore.getInstance(context).put("Last_Source_LAN", "de");
        SharedPreferences prefs = context.getSharedPreferences("SHARE_DATA", 0);
        assertEquals("de", prefs.getString("last_source_lan", null));
        assertNull(prefs.getString("Last_Source_LAN", null));
    }
}
