package com.brivatix.share.xml.binding;

/**
 * Naming helpers for the bean binding.
 */
public class BindingUtils {

    /**
     * @return s with its first character lower-cased
     */
    public static String initialLowercase(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}
