/*
 * Caches a row's name TextView in the row tag so getView can skip lookups.
 */
package org.gallevio.onlinetranslation.adapter;

import android.widget.TextView;

final class LanguageViewHolder
{
    TextView nameView;
    final LanguageAdapter adapter;

    LanguageViewHolder(LanguageAdapter adapter)
    {
        this.adapter = adapter;
    }
}
