/*
 * Top-level shape of the languages_list.json asset as read by LanguageSelectFragment: a version
 * number, a creation time and the list of languages.
 */
package org.gallevio.onlinetranslation.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LanguageList
        implements Serializable
{
    private static final long serialVersionUID = -5731799675851378577L;
    private int version = 0;

    private long created = 0L;

    /**
     * Stays null when the data has no list; LanguageSelectFragment checks for that before adding
     * or sorting.
     */
    private ArrayList<Language> lan_list = null;

    public long getCreated()
    {
        return this.created;
    }

    public ArrayList<Language> getLan_list()
    {
        return this.lan_list;
    }

    public int getVersion()
    {
        return this.version;
    }

    public void setCreated(long created)
    {
        this.created = created;
    }

    public void setLan_list(ArrayList<Language> lan_list)
    {
        this.lan_list = lan_list;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }
}
