/*
 * Checks how JsonMapper reads a LanguageList: unknown fields are skipped, broken JSON is mapped to
 * null, and one case is retried.
 */
package org.gallevio.onlinetranslation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.gallevio.onlinetranslation.model.LanguageList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonMapperTest
{
    private static LanguageList read(String json)
    {
        return JsonMapper.getInstance().fromJson(json, LanguageList.class);
    }

    @Test
    public void ignoresUnknownProperties()
    {
        // "extra" at the top and "flag" in the entry match no field and are ignored.
        LanguageList list = read("{\"version\":2,\"extra\":1,\"lan_list\":[{\"code\":\"de\",\"flag\":\"x\"}]}");
        assertEquals(2, list.getVersion());
        assertEquals("de", list.getLan_list().get(0).getCode());
    }

    @Test
    public void brokenJsonGivesNull()
    {
        assertNull(read("{\"version\":"));
    }

    @Test
    public void retriesOnlyAnEscapedSmallColon()
    {
        // A backslash before U+FE55, the small colon, is read as "a:b" on a retry; a backslash
        // before a plain colon is not retried and gives null.
        assertEquals("a:b", read("{\"lan_list\":[{\"name\":\"a\\\ufe55b\"}]}").getLan_list().get(0).getName());
        assertNull(read("{\"lan_list\":[{\"name\":\"a\\:b\"}]}"));
    }
}
