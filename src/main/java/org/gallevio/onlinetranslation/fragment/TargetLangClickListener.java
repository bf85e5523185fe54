/*
 * Opens the language picker in target mode with type 1, replacing the fragment_content container
 * with a LanguageSelectFragment and pushing it on the back stack, so a choice or Back returns to
 * the translation screen.
 */
package org.gallevio.onlinetranslation.fragment;

import android.os.Bundle;
import android.view.View;

import org.gallevio.onlinetranslation.R;

final class TargetLangClickListener
        implements View.OnClickListener
{
    final TranslationFragment fragment;

    TargetLangClickListener(TranslationFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        LanguageSelectFragment languageSelectFragment = new LanguageSelectFragment();
        languageSelectFragment.setArguments(bundle);
        fragment.getFragmentManager().beginTransaction().replace(R.id.fragment_content, languageSelectFragment, LanguageSelectFragment.class.getName()).addToBackStack(LanguageSelectFragment.class.getName()).commit();
    }
}
