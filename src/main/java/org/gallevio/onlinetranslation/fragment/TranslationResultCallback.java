package org.gallevio.onlinetranslation.fragment;

import java.util.Map;

import org.gallevio.onlinetranslation.util.TranslationCallback;

final class TranslationResultCallback
        implements TranslationCallback
{
    final TranslationFragment fragment;

    final String text;

    TranslationResultCallback(TranslationFragment fragment, String text)
    {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onResult(Map<String, String> translations)
    {
        // Looks up by the text that was sent, which later edits leave alone. When the key is
        // missing, the concatenation shows the text "null".
        fragment.resultView.setText("" + translations.get(this.text));
    }
}
