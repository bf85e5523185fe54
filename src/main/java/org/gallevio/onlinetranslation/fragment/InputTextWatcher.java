/*
 * Mirrors each edit of the input field into the fragment's inputText, which the translate click
 * reads.
 */
package org.gallevio.onlinetranslation.fragment;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher
        implements TextWatcher
{
    final TranslationFragment fragment;

    InputTextWatcher(TranslationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Copies the whole field content after every change; the other two callbacks do nothing.
        fragment.inputText = fragment.inputEdit.getText().toString();
    }
}
