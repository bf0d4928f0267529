/*
 * Builds a JSON object string for one native ad with formatString, which the plugin base class
 * sends to the game wrapped in JSON.stringify. Every string value passes through escape and both
 * arrays through toAryString, so the text stays a valid literal.
 */
package com.zendalor;

/**
 * Native ad data, serialized as JSON for the game.
 */
public class AdsConfig_NativeAd{
    public String id;
    public String title;
    public String desc;
    public String logo;
    public String clickBtnTxt;
    public String[] icons;
    public String[] imgs;

    /**
     * A null array gives [], and {"a","b"} gives ["a","b"], with each element escaped.
     */
    private String toAryString(String[] array) {
        StringBuilder builder = new StringBuilder("[");
        if (array != null) {
            for(int i = 0; i < array.length; ++i) {
                builder.append("\"");
                builder.append(escape(array[i]));
                builder.append("\"");
                if (i != array.length - 1) {
                    builder.append(",");
                }
            }
        }
        builder.append("]");
        return builder.toString();
    }

    public String formatString(String error) {
        String jsonTemplate =
                "{" +
                "\"error\":\"%s\"," +
                "\"id\":\"%s\"," +
                "\"title\":\"%s\"," +
                "\"desc\":\"%s\"," +
                "\"logo\":\"%s\"," +
                "\"clickBtnTxt\":\"%s\"," +
                "\"icons\":%s," +
                "\"imgs\":%s" +
                "}";

         // The values go in as format arguments, so a % inside them is copied as is rather than
         // read as a directive.
         return String.format(jsonTemplate, escape(error), escape(id), escape(title), escape(desc), escape(logo),
                 escape(clickBtnTxt), toAryString(icons), toAryString(imgs));
    }

    private static String escape(String value) {
        // String.valueOf turns a null field into the text null, so an unset id comes out as "null"
        // in quotes rather than a JSON null.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++) {
            char ch = s.charAt(k);
            if (ch == '"' || ch == '\\') {
                sb.append('\\').append(ch);
            } else if (ch < 0x20 || ch == 0x2028 || ch == 0x2029) {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // An empty error string is what signals that there is no error.
        return formatString("");
    }
}
