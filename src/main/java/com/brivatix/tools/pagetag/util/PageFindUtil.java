/*
 * Reads paging values from servlet request parameters. pageNo falls back to 1 and pageSize to 5
 * unless the caller passes other defaults, and text that does not parse as an integer also gives
 * the default.
 */
package com.brivatix.tools.pagetag.util;

import javax.servlet.http.HttpServletRequest;

public class PageFindUtil {
	public static int getPageNo(HttpServletRequest request) {
		return getPageNo(request, 1);
	}

	public static int getPageNo(HttpServletRequest request, int defaultNo) {
		int pageNo = defaultNo;
		try {
			if (request.getParameter("pageNo") != null) {
				pageNo = Integer.parseInt(request.getParameter("pageNo"));
			} else {
				pageNo = defaultNo;
			}
		} catch (NumberFormatException nfe) {
			pageNo = defaultNo;
		}
		return pageNo;
	}

	public static int getPageSize(HttpServletRequest request) {
		return getPageSize(request, 5);
	}

	public static int getPageSize(HttpServletRequest request, int defaultSize) {
		int pageSize = defaultSize;
		try {
			// Without "pageSize", a "defaultSize" request parameter is tried next, so the order is
			// pageSize, then defaultSize, then the argument; with pageSize absent and defaultSize
			// "20", the result is 20.
			if (request.getParameter("pageSize") == null) {
				if (request.getParameter("defaultSize") != null) {
					pageSize = Integer.parseInt(request
							.getParameter("defaultSize"));
				}
			} else {
				pageSize = Integer.parseInt(request.getParameter("pageSize"));
			}
		} catch (NumberFormatException nfe) {
			pageSize = defaultSize;
		}
		return pageSize;
	}
}
