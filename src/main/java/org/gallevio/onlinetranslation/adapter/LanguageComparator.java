/*
 * Orders languages ascending by their index field for sorting the picker list; the stored adapter
 * reference is not read by compare.
 */
package org.gallevio.onlinetranslation.adapter;

import java.io.Serializable;
import java.util.Comparator;

import org.gallevio.onlinetranslation.model.Language;

public final class LanguageComparator
        implements Serializable, Comparator<Language>
{
    private static final long serialVersionUID = -8884663047090351615L;
    final LanguageAdapter adapter;

    public LanguageComparator(LanguageAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final int compare(Language l1, Language l2)
    {
        return l1.getIndex() - l2.getIndex();
    }
}
