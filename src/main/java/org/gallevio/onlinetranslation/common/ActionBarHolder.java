/*
 * Lazily created shared holder whose actionBar field stays null until assigned;
 * LanguageSelectFragment reads it to reach the bar.
 */
package org.gallevio.onlinetranslation.common;

import android.support.v7.app.ActionBar;

public final class ActionBarHolder
{
    private static ActionBarHolder instance = null;

    public ActionBar actionBar = null;

    public static ActionBarHolder getInstance()
    {
        if (instance == null)
            instance = new ActionBarHolder();
        return instance;
    }
}
