/*
 * Stores string values in one private SharedPreferences file through a process-wide singleton. The
 * first getInstance call fixes the context and the file name; later calls return that instance and
 * ignore the context they pass. Keys are lowercased before each write.
 */
package org.gallevio.onlinetranslation.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

@SuppressLint({ "SdCardPath", "DefaultLocale" })
public class PrefsStore {

    private final String tag = PrefsStore.class.getSimpleName();
    private String dataDirPath = "/data/data/";
    private String sharedPrefsDir = "/shared_prefs";
    // The file name every instance uses; createInstance receives it only through getInstance.
    private static String sharedPrefsName = "SHARE_DATA";
    private static PrefsStore instance = null;

    private Context context = null;
    private SharedPreferences prefs;

    private PrefsStore(Context context, String sharedPrefsName) {
        this.context = context;
        this.prefs = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        return createInstance(context, sharedPrefsName);
    }

    private static PrefsStore createInstance(Context context,
            String name) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context, name);
                }
            }
        }
        return instance;
    }

    public final void put(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            // Non-empty keys are lowercased with the default locale, so "Last_Source_Lan" is
            // stored as "last_source_lan"; reads must use the lowercase form.
            if (!TextUtils.isEmpty(key))
                key = key.toLowerCase();
            editor.putString(key, value);
            // commit writes synchronously on the calling thread.
            editor.commit();
        }
    }

}
