package org.gallevio.onlinetranslation.adapter;

import android.widget.TextView;

/**
 * Cached in the row's tag so recycled rows skip findViewById.
 */
final class LanguageViewHolder
{
    TextView nameView;
    final LanguageAdapter adapter;

    private LanguageViewHolder(LanguageAdapter adapter)
    {
        this.adapter = adapter;
    }

    /**
     * The marker is ignored; this delegates to the private constructor.
     */
    LanguageViewHolder(LanguageAdapter adapter, byte marker)
    {
        this(adapter);
    }
}
