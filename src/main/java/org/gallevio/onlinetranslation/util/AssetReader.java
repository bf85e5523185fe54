/*
 * Loads a file bundled in the app's assets and returns its bytes as one UTF-8 string, or null when
 * opening or reading throws.
 */
package org.gallevio.onlinetranslation.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

public final class AssetReader {
    public static String readAsset(Context context, String fileName) {
        String content = null;
        try {
            InputStream stream = context.getAssets().open(fileName);
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            // Decodes the bytes as UTF-8; an empty asset yields an empty string, not null, so
            // callers must treat only null as failure.
            content = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Gallevio", "e:" + e.toString());
        }
        return content;
    }
}
