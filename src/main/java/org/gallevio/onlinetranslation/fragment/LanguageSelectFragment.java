/*
 * Shows the selectable languages and hands the tapped one to the shared Translator. The "type"
 * argument read in onAttach picks the role: 0 edits the source language and adds an Auto entry,
 * any other value edits the target. onCreateView finds the ListView; onActivityCreated, which
 * needs it, loads the list from a bundled JSON asset, sorts and binds it. A tap stores the choice
 * and pops the back stack to return to the previous screen.
 */
package org.gallevio.onlinetranslation.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

import org.gallevio.onlinetranslation.R;
import org.gallevio.onlinetranslation.adapter.LanguageAdapter;
import org.gallevio.onlinetranslation.adapter.LanguageComparator;
import org.gallevio.onlinetranslation.common.ActionBarHolder;
import org.gallevio.onlinetranslation.model.Language;
import org.gallevio.onlinetranslation.model.LanguageList;
import org.gallevio.onlinetranslation.util.AssetReader;
import org.gallevio.onlinetranslation.util.JsonMapper;
import org.gallevio.onlinetranslation.util.Translator;

public class LanguageSelectFragment extends Fragment
        implements AdapterView.OnItemClickListener
{
    private ListView listView;
    private LanguageAdapter adapter;
    /**
     * 0 means source and any other value target; stays 0 when no arguments were given.
     */
    private int type = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.adapter = new LanguageAdapter(this.getActivity());
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        // Read or parse failures are logged rather than thrown, so the screen still opens,
        // normally with an empty list.
        try {
            String json = AssetReader.readAsset(this.getActivity(),
                    "languages_list.json");
            LanguageList languageList = JsonMapper.getInstance()
                    .fromJson(json, LanguageList.class);
            ArrayList<Language> list;
            if (languageList != null) {
                list = languageList.getLan_list();
                // the source language list also offers automatic detection
                if (list != null && this.type == 0) {
                    // Its index keeps the default 0, so the ascending sort below places it ahead
                    // of entries with higher indexes.
                    list.add(new Language("Auto", "auto", 0));
                }

                this.adapter.languages = list;
                if (this.adapter.languages != null) {
                    // Sorting changes the same list object the adapter holds, so positions seen in
                    // onItemClick match the sorted order.
                    Collections.sort(this.adapter.languages, new LanguageComparator(this.adapter));
                }

                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Polyglot", "error:" + e.toString());
        }

        // The Up arrow is enabled only if an ActionBar was stored in the holder; otherwise nothing
        // changes.
        ActionBarHolder holder = ActionBarHolder.getInstance();
        if (holder.actionBar != null) {
            holder.actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // getInt gives 0 when the key is absent, which selects the source role.
            this.type = bundle.getInt("type");
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_select_lan,
                container, false);
        this.listView = view.findViewById(R.id.lv_lan);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Highlights the tapped row before the screen is left.
        this.adapter.selected = position;
        this.adapter.notifyDataSetChanged();
        Language lan = this.adapter.getLanguage(position);
        if (lan != null)
        {
            Log.d("Polyglot", "Code=" + lan.getCode());
            // Writes into the Translator singleton; TranslationFragment reads sourceLanguage and
            // targetLanguage from it in onActivityCreated when its view is built again.
            if (this.type == 0)
                Translator.getInstance(getActivity()).setSourceLanguage(lan);
            else
                Translator.getInstance(getActivity()).setTargetLanguage(lan);
        }
        // Goes back only when a back stack entry exists, as the source and target click listeners
        // create.
        if (getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
    }
}
