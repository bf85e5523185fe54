/*
 * Describes one language: its code, an index that sets the sort order, a display name and English
 * and Chinese names for labels. Instances come from JsonMapper reading the asset list, or from the
 * three-argument constructor for the Auto entry.
 */
package org.gallevio.onlinetranslation.model;

import java.io.Serializable;

public final class Language
        implements Serializable
{
    /**
     * Values for the status field, which starts as UNTRANSLATION.
     */
    public static final int UNTRANSLATION = 0;
    public static final int SUCCESS_TRANSLATION = 1;
    public static final int FAIL_TRANSLATION = 2;
    private static final long serialVersionUID = 3054151692402986716L;
    private int index = 0;

    private String name = "";

    private String name_en = "";

    private String name_zh = "";

    /**
     * Default that a bare instance keeps until setCode runs.
     */
    private String code = "EN";

    private String name_CURRENT = "";

    private int status = UNTRANSLATION;

    public Language()
    {
    }

    /**
     * Sets name and code; the other fields keep their defaults, so the index is 0.
     */
    public Language(String name, String code, int i)
    {
        this.name = name;
        this.code = code;
    }

    public final String getCode()
    {
        return this.code;
    }

    public final int getIndex()
    {
        return this.index;
    }

    public final String getName()
    {
        return this.name;
    }

    public final String getName_en()
    {
        return this.name_en;
    }

    public final String getName_zh()
    {
        return this.name_zh;
    }

    public final void setCode(String code)
    {
        this.code = code;
    }

    public final void setIndex(int index)
    {
        this.index = index;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final void setName_en(String name_en)
    {
        this.name_en = name_en;
    }

    public final void setName_zh(String name_zh)
    {
        this.name_zh = name_zh;
    }
}
