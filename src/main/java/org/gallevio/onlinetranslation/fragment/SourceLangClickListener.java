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
    public final void onClick(View paramView)
    {
        Bundle localBundle = new Bundle();
        // Type 0 makes the picker set the source language and offer "Auto".
        localBundle.putInt("type", 0);
        LanguageSelectFragment localLanguageSelectFragment = new LanguageSelectFragment();
        localLanguageSelectFragment.setArguments(localBundle);
        // Added to the back stack so the picker's popBackStack returns to this screen.
        fragment.getFragmentManager().beginTransaction().replace(R.id.fragment_content, localLanguageSelectFragment, LanguageSelectFragment.class.getName()).addToBackStack(LanguageSelectFragment.class.getName()).commit();
    }
}
