/*
 * Paging helpers for list pages served through a servlet request. shrinkArray copies one window of
 * an array into an ArrayList. setMultipage works out previous, next, last-page offsets and page
 * counts, then stores them with four ready-made HTML links as request attributes for a page to
 * render. Both methods take a zero-based start offset and a window size, so a caller can give them
 * the same numbers to slice a list and to build its navigation. The two methods share only the
 * logger and keep no state between calls.
 */
package com.brivatix.share.pubutil;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class getList {

    private static final Logger logger = Logger.getLogger(getList.class);

    /**
     * Returns list[start] through list[start+count-1], cutting the window short when it runs past
     * the end of the array. For example, with 25 elements, start 20 and count 10, listCount is 30,
     * count becomes 5, and indices 20 to 24 are copied. start must not be negative or the first
     * read is out of bounds; a start beyond the end leaves count negative, so the loop does not
     * run and the list is empty.
     */
    public static ArrayList shrinkArray(Object[] list, int start, int count) {
        int listCount = start + count;
        int listLen = list.length;

        ArrayList newList = new ArrayList();

        // The clamp also runs when the window ends exactly at the array length, where it leaves
        // count unchanged.
        if (listLen <= listCount) {
            count = listLen - start;
        }

        System.out.println("listEnd:" + listCount);
        for (int i = 0; i < count; i++) {
            newList.add(list[i + start]);
        }
        System.out.println("listEnd1:" + listCount);
        return newList;
    }

    /**
     * Sets start, previous, next, first and end as Integer attributes, and page, listLen,
     * totalPage and nowPage as String attributes. page must be non-zero, because it divides both
     * start and listLength below.
     */
    public static void setMultipage(int start, int page, int listLength,
                                    HttpServletRequest httpServletRequest,
                                    String pageURL, String strSqlParam) {
        httpServletRequest.setAttribute("start", new Integer(start));
        System.out.println("step1");
        int previous = start - page;
        int next = start + page;
        // The previous attribute is missing on the first page, and next is missing on the last.
        // The four link strings further down are built whether or not these two attributes were
        // set.
        if (previous >= 0) {
            httpServletRequest.setAttribute("previous", new Integer(previous));
            System.out.println("previous:" + previous);
        }
        System.out.println("step2");

        if (next < listLength) {
            httpServletRequest.setAttribute("next", new Integer(next));
            System.out.println("next:" + next);
        }
        System.out.println("step3");
        // nowPage is 1-based: start 20 with page 10 gives page 3.
        int nowPage = (start / page) + 1;
        int totalPage = 0;
        // Ceiling division: 25 rows at 10 per page gives 3 pages, and 30 rows also gives 3.
        if (listLength % page != 0) {
            totalPage = listLength / page + 1;
        } else {
            totalPage = listLength / page;
        }

        int first = 0;

        httpServletRequest.setAttribute("first", new Integer(first));

        int end;

        // end is the start offset of the last page, so 3 pages of 10 give 20. An empty list has 0
        // pages and gives 0.
        if (totalPage < 1) {
            end = 0;
        } else {
            end = (totalPage - 1) * page;
        }

        httpServletRequest.setAttribute("end", new Integer(end));
        httpServletRequest.setAttribute("page", "" + page);
        httpServletRequest.setAttribute("listLen", "" + listLength);
        httpServletRequest.setAttribute("totalPage", "" + totalPage);
        httpServletRequest.setAttribute("nowPage", "" + nowPage);

        logger.debug("strSqlParam=" + strSqlParam);

        StringBuffer setStrFirst = new StringBuffer();
        StringBuffer setStrNext = new StringBuffer();
        StringBuffer setStrPrevious = new StringBuffer();
        StringBuffer setStrLast = new StringBuffer();

        // Each link has the form <a href=URL?start=N&params&page=P>label</a>. The extra parameters
        // are inserted with a leading & only when strSqlParam is non-null and non-empty, and they
        // are appended as given.
        setStrFirst.append("<a href=");
        setStrFirst.append(pageURL);
        setStrFirst.append("?start=");
        setStrFirst.append(first);

        if (strSqlParam != null) {
            if (strSqlParam.equals("")) {}
            else {
                setStrFirst.append("&");
                setStrFirst.append(strSqlParam);
            }
        }
        setStrFirst.append("&page=");
        setStrFirst.append(page);
        setStrFirst.append(">");
        // The four labels read first page, next page, previous page and last page. Each link
        // differs from the others only in its start value and label.
        setStrFirst.append(" 首页 </a>");
        logger.debug("setStrFirst=" + setStrFirst);
        // The "" + converts the buffer to a String before it is stored.
        httpServletRequest.setAttribute("setStrFirst",
                                        "" + setStrFirst);

        // The next-page link uses next as its start, even when next is at or beyond listLength.
        setStrNext.append("<a href=");
        setStrNext.append(pageURL);
        setStrNext.append("?start=");
        setStrNext.append(next);

        if (strSqlParam != null) {
            if (strSqlParam.equals("")) {}
            else {
                setStrNext.append("&");
                setStrNext.append(strSqlParam);
            }
        }
        setStrNext.append("&page=");
        setStrNext.append(page);
        setStrNext.append(">");
        setStrNext.append(" 下一页 </a>");
        logger.debug("setStrNext=" + setStrNext);
        httpServletRequest.setAttribute("setStrNext",
                                        "" + setStrNext);

        // The previous-page link uses previous as its start, which can be negative on the first
        // page.
        setStrPrevious.append("<a href=");
        setStrPrevious.append(pageURL);
        setStrPrevious.append("?start=");
        setStrPrevious.append(previous);

        if (strSqlParam != null) {
            if (strSqlParam.equals("")) {}
            else {
                setStrPrevious.append("&");
                setStrPrevious.append(strSqlParam);
            }
        }
        setStrPrevious.append("&page=");
        setStrPrevious.append(page);
        setStrPrevious.append(">");
        setStrPrevious.append(" 上一页 </a>");
        logger.debug("setStrPrevious=" + setStrPrevious);
        httpServletRequest.setAttribute("setStrPrevious",
                                        "" + setStrPrevious);

        // The last-page link points at end, the start offset of the final page.
        setStrLast.append("<a href=");
        setStrLast.append(pageURL);
        setStrLast.append("?start=");
        setStrLast.append(end);
        if (strSqlParam != null) {
            if (strSqlParam.equals("")) {}
            else {
                setStrLast.append("&");
                setStrLast.append(strSqlParam);
            }
        }
        setStrLast.append("&page=");
        setStrLast.append(page);
        setStrLast.append(">");
        setStrLast.append(" 尾页 </a>");
        logger.debug("setStrLast=" + setStrLast);
        httpServletRequest.setAttribute("setStrLast",
                                        "" + setStrLast);

    }


}
