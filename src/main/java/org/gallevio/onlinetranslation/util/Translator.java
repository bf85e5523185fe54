/*
 * Translates text by requesting a translation web page for the current source and target languages
 * and reading the text of elements whose id is result_box. Results are cached by source text in a
 * concurrent map that TranslateTask fills on a background thread and then passes to the caller's
 * callback. A single instance holds the languages; each language setter also stores its code
 * through PrefsStore, so the constructor itself persists the defaults, auto and the device
 * language.
 */
package org.gallevio.onlinetranslation.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.htmlparser.Node;
import org.htmlparser.Parser;
import org.htmlparser.filters.HasAttributeFilter;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;
import org.gallevio.onlinetranslation.model.Language;

public class Translator {

    // 1.语言设置
    // 2.根据语言取得翻译
    // 3.缓存翻译，展示翻译
    // 4.最后一次的源语言和目标语言
    // The system property translator.url (scheme, host and port) points it at another page, such
    // as the local stand-in.
    private final String urlFormat = System.getProperty("translator.url", "https://translate.google.cn") + "/?text=%s&langpair=%s|%s&hl=%s&newwindow=1&ie=UTF-8&oe=UTF-8";
    /**
     * Package-visible so TranslateTask can write to it; concurrent because it is written off the
     * main thread and read on it.
     */
    Map<String, String> translations = null;
    private Context context = null;
    private static Translator instance = null;
    public Language sourceLanguage = null;
    public Language targetLanguage = null;

    private Translator(Context context) {
        this.context = context;
        this.translations = new ConcurrentHashMap<String, String>();
        setSourceLanguage(new Language("Auto", "auto", 0));
        setTargetLanguage(new Language(Locale.getDefault().getDisplayName(), Locale.getDefault().getLanguage(), 0));
    }

    String fetchTranslation(String text) {
        String str = "";
        try {
            // With text "a b", source auto and target en, the text encodes to a+b and the query
            // reads text=a+b&langpair=auto|en, with hl set to the device language.
            String urlStr = String.format(urlFormat, URLEncoder.encode(text, "UTF-8"), sourceLanguage.getCode(), targetLanguage.getCode(),
                    Locale.getDefault().getLanguage());
            Parser parser = new Parser(urlStr);
            parser.setEncoding(parser.getEncoding());
            NodeList nodes = parser.extractAllNodesThatMatch(new HasAttributeFilter("id", "result_box"));
            if (nodes != null) {
                for (int i = 0; i < nodes.size(); i++) {
                    Node node = nodes.elementAt(i);
                    NodeList children = node.getChildren();
                    // An empty element has no child list and adds nothing.
                    if (children == null)
                        continue;
                    if (children.size() == 1) {
                        // A single child sets str to its text, replacing anything gathered from
                        // earlier matching elements.
                        str = node.getFirstChild().toPlainTextString();
                    } else {
                        // Several children are joined with newlines between them: children "Hello"
                        // and "world" give "Hello\nworld", with no trailing newline.
                        for (int j = 0; j < children.size(); j++) {
                            str = str + children.elementAt(j).toPlainTextString();
                            if (j + 1 != children.size())
                                str = str + "\n";
                        }
                    }
                }

            }
        } catch (ParserException e) {
            e.printStackTrace();
            Log.d("test", "ParserException: " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.d("test", "UnsupportedEncodingException :" + e.getMessage());
        }
        // Finding no text, or failing before any was gathered, returns null, which TranslateTask
        // then skips.
        if ("".equals(str))
            return null;
        if (str == null)
            return "";

        // &amp; is decoded last so an escaped entity stays escaped: "&amp;lt;" becomes "&lt;", not
        // "<".
        return str.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&#39;", "'").replaceAll("&nbsp;", " ")
                .replaceAll("&amp;", "&");
    }

    /**
     * The first context passed is kept for preference writes; later ones are ignored.
     */
    public static Translator getInstance(Context context) {
        if (instance == null) {
            synchronized (Translator.class) {
                if (instance == null) {
                    instance = new Translator(context);
                }
            }
        }
        return instance;
    }

    public final void translate(String text, TranslationCallback callback) {
        // Empty or null text is only logged, and the callback is never called.
        if (TextUtils.isEmpty(text)) {
            Log.d("Gallevio", "key is null");
        } else {
            // Each call starts a new task; doInBackground ignores the empty array.
            new TranslateTask(this, callback, text).execute(new String[0]);
        }

    }

    public final void setTargetLanguage(Language language) {
        Log.i("Gallevio", "setTargetLanguage=" + language.getName());
        this.targetLanguage = language;
        // Only the language code is persisted; the Language object itself lives in this field.
        PrefsStore.getInstance(context).put("last_target_lan", language.getCode());
    }

    public final void setSourceLanguage(Language language) {
        Log.i("Gallevio", "setSourceLan=" + language.getName());
        this.sourceLanguage = language;
        PrefsStore.getInstance(context).put("last_source_lan", language.getCode());
    }
}
