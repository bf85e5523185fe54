/*
 * Runs one translation off the main thread: doInBackground fetches a translation through the
 * shared Translator and caches it in that Translator's map, then onPostExecute hands the callback
 * the whole map on the main thread.
 */
package org.gallevio.onlinetranslation.util;

import android.app.FragmentManager;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

final class TranslateTask extends AsyncTask {

    private TranslationCallback callback = null;
    private String text = null;
    private Context context = null;
    private FragmentManager fragmentManager = null;
    final Translator translator;

    protected TranslateTask(Translator translator, TranslationCallback callback, String text) {
        this.translator = translator;
        this.callback = callback;
        this.text = text;
        this.context = null;
        this.fragmentManager = null;
    }

    protected final Object doInBackground(Object[] params) {
        if (this.text != null) {
            String translation = translator.fetchTranslation(text);
            // Empty or null results are skipped, which also keeps nulls out of the
            // ConcurrentHashMap, since it rejects null values.
            if (!TextUtils.isEmpty(translation))
                translator.translations.put(text, translation);
        }

        return null;
    }

    /**
     * Runs on the main thread.
     */
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The callback gets every cached translation, not only this text's, and runs even when
        // nothing was added.
        if (callback != null)
            callback.onResult(translator.translations);
    }

    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
