// Stand-in for the Huawei player SDK's text helper (util.text.codec, not served): hides a secret in
// log text. Own code, written from its callers.
package util.text.codec;

public class TextCodec {

    /**
     * Keeps the first and last two characters, e.g. "https://drm.example" gives "ht***le"; short or
     * null values give "***".
     */
    public static String mask(String value) {
        if (value == null || value.length() <= 4) {
            return "***";
        }
        return value.substring(0, 2) + "***" + value.substring(value.length() - 2);
    }
}
