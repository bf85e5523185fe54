/*
 * Feeds a ListView with languages: callers assign languages and selected directly and then call
 * notifyDataSetChanged, while getView labels each row from the language code and the device
 * language, reusing inflated rows through a LanguageViewHolder kept in the view's tag.
 */
package org.gallevio.onlinetranslation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Locale;

import org.gallevio.onlinetranslation.R;
import org.gallevio.onlinetranslation.model.Language;

public final class LanguageAdapter extends BaseAdapter
{
    public ArrayList<Language> languages = null;

    private Context context = null;

    private String locale = "zh";

    private LanguageViewHolder holder = null;

    /**
     * Row drawn as activated; LanguageSelectFragment sets it on a tap, and it starts at 0.
     */
    public int selected = 0;

    public LanguageAdapter(Context context)
    {
        this.context = context;
        locale = Locale.getDefault().getLanguage();
    }

    public final Language getLanguage(int index)
    {
        // A missing list or an out-of-range index gives null rather than an exception.
        if ((languages != null) && (index >= 0) && (index < languages.size()))
            return languages.get(index);
        return null;
    }

    @Override
    public final int getCount()
    {
        return languages == null ? 0 : languages.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return getLanguage(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            holder = new LanguageViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lanitem, null);
            holder.nameView = convertView.findViewById(R.id.tv_lan_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = ((LanguageViewHolder)convertView.getTag());
        }
        Language lan = languages.get(index);
        // Example with device language "en": code "auto" shows the auto-detection string, "en"
        // shows the name alone, "fr" shows name(English name); with device "zh" or "cn" the
        // brackets hold the Chinese name.
        if (lan.getCode().equalsIgnoreCase("auto"))
            holder.nameView.setText(context.getText(R.string.auto_detection));
        else if (locale.equalsIgnoreCase(lan.getCode()))
            holder.nameView.setText(lan.getName());
        else if ((locale.equalsIgnoreCase("ZH")) || (locale.equalsIgnoreCase("CN")))
            holder.nameView.setText(lan.getName() + "(" + lan.getName_zh() + ")");
        else
            holder.nameView.setText(lan.getName() + "(" + lan.getName_en() + ")");
        // Set on every bind so a recycled row drops the highlight of the row it showed before.
        convertView.setActivated(this.selected == index);
        return convertView;
    }
}
