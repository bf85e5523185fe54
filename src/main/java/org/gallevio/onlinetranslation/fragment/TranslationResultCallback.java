package org.gallevio.onlinetranslation.fragment;

import java.util.Map;

import org.gallevio.onlinetranslation.util.TranslationCallback;

final class TranslationResultCallback
        implements TranslationCallback
{
    final TranslationFragment fragment;

    TranslationResultCallback(TranslationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Map<String, String> valueMap)
    {
        // Looks up by the current inputText. When the key is missing, the concatenation shows the
        // text "null".
        fragment.resultView.setText("" + (String)valueMap.get(this.fragment.inputText));
    }
}
