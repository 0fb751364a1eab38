package com.brivatix.tools.string;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers shared by the tools and share packages.
 */
public class StringUtil {

    /**
     * @return true when s is not null and not blank after trim
     */
    public static boolean isValid(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * strips every leading repeat of t from s.
     */
    public static String trimHeader(String s, String t) {
        if (s == null || t == null || t.length() == 0) {
            return s;
        }
        while (s.startsWith(t)) {
            s = s.substring(t.length());
        }
        return s;
    }

    /**
     * strips every trailing repeat of t from s.
     */
    public static String trimTail(String s, String t) {
        if (s == null || t == null || t.length() == 0) {
            return s;
        }
        while (s.endsWith(t)) {
            s = s.substring(0, s.length() - t.length());
        }
        return s;
    }

    /**
     * @return the text after the last sep, "" when there is none
     */
    public static String getLastPart(String s, String sep) {
        int index = s.lastIndexOf(sep);
        return index < 0 ? "" : s.substring(index + sep.length());
    }

    /**
     * @return the text before the last sep, all of s when there is none
     */
    public static String getPartBeforeLast(String s, String sep) {
        int index = s.lastIndexOf(sep);
        return index < 0 ? s : s.substring(0, index);
    }

    /**
     * splits s on the literal delimiter; empty pieces are dropped.
     */
    public static List split(String s, String delim) {
        List list = new ArrayList();
        int start = 0;
        int index;
        while ((index = s.indexOf(delim, start)) >= 0) {
            if (index > start) {
                list.add(s.substring(start, index));
            }
            start = index + delim.length();
        }
        if (start < s.length()) {
            list.add(s.substring(start));
        }
        return list;
    }

    /**
     * doubles each single quote.
     */
    public static String escapeSQLTags(String s) {
        return replace(s, "'", "''");
    }

    /**
     * wraps s in single quotes.
     */
    public static String quoteString(String s, boolean quote) {
        return quote ? "'" + s + "'" : s;
    }

    /**
     * @return s as an HQL string literal
     */
    public static String quoteString(String s) {
        return quoteString(escapeSQLTags(s), true);
    }

    /**
     * escapes &amp; &lt; &gt; &quot; and &#39;.
     */
    public static String escapeXMLTags(String s) {
        s = replace(s, "&", "&amp;");
        s = replace(s, "<", "&lt;");
        s = replace(s, ">", "&gt;");
        s = replace(s, "\"", "&quot;");
        return replace(s, "'", "&#39;");
    }

    /**
     * replaces every literal occurrence of from by to (null counts as "").
     */
    public static String replace(String text, String from, String to) {
        if (text == null || from == null || from.length() == 0) {
            return text;
        }
        StringBuffer buffer = new StringBuffer();
        int start = 0;
        int index;
        while ((index = text.indexOf(from, start)) >= 0) {
            buffer.append(text.substring(start, index));
            if (to != null) {
                buffer.append(to);
            }
            start = index + from.length();
        }
        return buffer.append(text.substring(start)).toString();
    }
}
