/*
 * Runs the translation screen: an input field, a result view and two labels for the source and
 * target languages. onCreateView finds the views, and onActivityCreated, which needs them, wires
 * the floating button from the activity, the label clicks that open the picker and the text
 * watcher, then labels both languages from the Translator singleton. The floating button is shown
 * on resume and hidden when this view is destroyed.
 */
package org.gallevio.onlinetranslation.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import org.gallevio.onlinetranslation.R;
import org.gallevio.onlinetranslation.model.Language;
import org.gallevio.onlinetranslation.util.Translator;

public class TranslationFragment extends Fragment {

    private FloatingActionButton fab = null;

    /**
     * Package-visible so InputTextWatcher can read it.
     */
    EditText inputEdit;

    /**
     * Written by TranslationResultCallback when a result arrives.
     */
    TextView resultView;

    private TextView sourceLangView;

    private TextView targetLangView;

    /**
     * Copy of the edit field kept current by InputTextWatcher. The translate click reads it.
     */
    String inputText = null;

    private String sourceLangName = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The button belongs to the activity's layout, not this fragment's view, so it is found
        // through the activity.
        this.fab = this.getActivity().findViewById(R.id.fab_search);
        this.fab.setOnClickListener(new TranslateClickListener(this));
        this.sourceLangView.setOnClickListener(new SourceLangClickListener(this));
        this.targetLangView.setOnClickListener(new TargetLangClickListener(this));
        // Seeds inputText with any text already in the field; the watcher added next only reports
        // later changes.
        this.inputText = this.inputEdit.getText().toString();
        this.inputEdit.addTextChangedListener(new InputTextWatcher(this));
        Language sourceLanguage = Translator.getInstance(getActivity()).sourceLanguage;
        String languageCode = Locale.getDefault().getLanguage();
        // Source label, e.g. device "en": Auto shows the auto-detection string, "en" shows its
        // name, "de" shows name(English name); device "zh" puts the Chinese name in the brackets.
        if (sourceLanguage.getCode().equalsIgnoreCase("auto")) {
            this.sourceLangName = getString(R.string.auto_detection);
        } else if (languageCode.equalsIgnoreCase(sourceLanguage.getCode())) {
            this.sourceLangName = sourceLanguage.getName();
        } else {
            this.sourceLangName = sourceLanguage.getName() + "(" + (languageCode.equalsIgnoreCase("ZH") ? sourceLanguage.getName_zh() : sourceLanguage.getName_en()) + ")";
        }
        Language targetLanguage = Translator.getInstance(getActivity())
                .targetLanguage;
        // Same rule without an Auto case, since only the source list in LanguageSelectFragment
        // gets that entry.
        String targetLangName = languageCode.equalsIgnoreCase(targetLanguage.getCode()) ?
                targetLanguage.getName() :
                targetLanguage.getName() + "(" +
                        (languageCode.equalsIgnoreCase("ZH") ?
                        targetLanguage.getName_zh() :
                        targetLanguage.getName_en())
                + ")";
        this.sourceLangView.setText(this.sourceLangName);
        this.targetLangView.setText(targetLangName);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.content_main, container, false);
        this.inputEdit = view.findViewById(R.id.et_translation_key);
        this.resultView = view.findViewById(R.id.tv_translation_value);
        this.sourceLangView = view.findViewById(R.id.tv_key_lan);
        this.targetLangView = view.findViewById(R.id.tv_value_lan);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // fab stays null if the view is destroyed before onActivityCreated ran.
        if (this.fab != null)
            this.fab.hide();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (this.fab != null)
            this.fab.show();
    }
}
