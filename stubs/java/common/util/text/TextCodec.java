// Stand-in for the Huawei player SDK's text helper (common.util.text, not served): turns a value
// into log text. Own code, written from its callers.
package common.util.text;

import java.util.Arrays;

public class TextCodec {

    /**
     * Arrays are listed element by element, e.g. {"en", "zh"} gives "[en, zh]"; null gives "null".
     */
    public static String format(Object value) {
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        }
        return String.valueOf(value);
    }
}
