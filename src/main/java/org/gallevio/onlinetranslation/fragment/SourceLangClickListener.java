/*
 * Opens the language picker in source mode: it passes type 0 and replaces the fragment_content
 * container with a LanguageSelectFragment, adding the transaction to the back stack so the
 * picker's popBackStack, or Back, returns to the translation screen.
 */
package org.gallevio.onlinetranslation.fragment;

import android.os.Bundle;
import android.view.View;

import org.gallevio.onlinetranslation.R;

final class SourceLangClickListener
        implements View.OnClickListener
{
    final TranslationFragment fragment;

    SourceLangClickListener(TranslationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        LanguageSelectFragment languageSelectFragment = new LanguageSelectFragment();
        languageSelectFragment.setArguments(bundle);
        fragment.getFragmentManager().beginTransaction().replace(R.id.fragment_content, languageSelectFragment, LanguageSelectFragment.class.getName()).addToBackStack(LanguageSelectFragment.class.getName()).commit();
    }
}
