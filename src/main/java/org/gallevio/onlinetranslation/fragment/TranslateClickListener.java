/*
 * Starts a translation when the floating button is tapped with non-empty input: it shows a short
 * translating notice, hides the soft keyboard and passes the current inputText to the shared
 * Translator.
 */
package org.gallevio.onlinetranslation.fragment;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.gallevio.onlinetranslation.R;
import org.gallevio.onlinetranslation.util.Translator;

final class TranslateClickListener
        implements View.OnClickListener
{
    final TranslationFragment fragment;

    TranslateClickListener(TranslationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Null or empty input does nothing, so no request is sent and no notice appears.
        if (!TextUtils.isEmpty(this.fragment.inputText))
        {
            // After the notice, the keyboard is hidden using the tapped view's window token;
            // HIDE_NOT_ALWAYS leaves it open if the user forced it shown.
            Snackbar.make(view, R.string.translating, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            ((InputMethodManager)this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The result comes back through TranslationResultCallback, which looks it up by the
            // sent inputText.
            Translator.getInstance(this.fragment.getActivity()).translate(this.fragment.inputText, new TranslationResultCallback(this.fragment, this.fragment.inputText));
        }
    }
}
