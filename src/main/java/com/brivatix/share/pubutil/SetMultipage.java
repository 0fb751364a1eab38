/*
 * Sets the paging attributes of a request for a list view.
 */
package com.brivatix.share.pubutil;

import javax.servlet.http.HttpServletRequest;

public class SetMultipage{
	public static void setMultipage(int start, int page, int listLength, HttpServletRequest httpServletRequest){
		httpServletRequest.setAttribute("start",new Integer(start));
		httpServletRequest.setAttribute("page",new Integer(page));

		// For start 10, page 10 and listLength 25, previous is 0 and next is 20, so both are set;
		// at start 20, next would be 30 and is omitted.
		int previous = start - page;
		if (previous >= 0){
			httpServletRequest.setAttribute("previous",new Integer(previous));
		}

		int next = start + page;
		if (next < listLength){
			httpServletRequest.setAttribute("next", new Integer(next));
		}
	}
}
