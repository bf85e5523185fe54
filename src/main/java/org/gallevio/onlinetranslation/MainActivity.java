/*
 * Sets up the main screen once, shares its support action bar through ActionBarHolder, and hands
 * the up arrow to the fragment back stack.
 */
package org.gallevio.onlinetranslation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.gallevio.onlinetranslation.common.ActionBarHolder;
import org.gallevio.onlinetranslation.fragment.TranslationFragment;

/**
 * Hosts TranslationFragment, and the language pickers that replace it, in fragment_content. The fab
 * that TranslationFragment drives is part of this layout.
 */
public class MainActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is set before any fragment is added and overwritten on every recreation.
        ActionBarHolder.getInstance().actionBar = getSupportActionBar();
        // After a rotation the fragment manager restores the saved fragment itself, so adding
        // another here would stack a second one.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.fragment_content, new TranslationFragment()).commit();
    }

    /**
     * The up arrow that a language picker turns on goes back to the screen it replaced.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        getFragmentManager().popBackStack();
        return true;
    }
}
