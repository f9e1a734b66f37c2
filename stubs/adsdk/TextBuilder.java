/* Stand-in for the support library's string helper of the permission code. */
package adsdk;

public class TextBuilder {

    public static String append(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
