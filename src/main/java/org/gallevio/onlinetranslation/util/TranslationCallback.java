/*
 * Receives the cached map from source text to translation.
 */
package org.gallevio.onlinetranslation.util;

import java.util.Map;

public interface TranslationCallback {
    public abstract void onResult(Map<String, String> translations);
}
