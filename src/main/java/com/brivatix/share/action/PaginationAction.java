/*
 * Struts action base that keeps the current request and the paging state (page, rows per page and
 * record count) in thread-local slots, since one action instance serves many threads. A subclass
 * records the request with setHttprequest and may store the total with setCount. It then calls
 * processPagination, which resolves the page and page size from parameters or earlier attributes
 * and writes all three back as string request attributes.
 */
package com.brivatix.share.action;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;

/**
 * <p>
 * Title:PaginationAction.java
 * </p>
 * <p>
 * Description: 本类为业务层Action基类，该类为为所有业务Action管理分布提供方便途径。
 * 
 * 继承本类的各个Action，将提供对于分布的翻页功能。<br>
 * 在增加了分页功能后，可以有效减少每次查询数据量的大小，进而提高数据通信流量，同时也为用户提供了比较灵活的查询功能，增加了用户的体验。
 * 
 * </p>
 */
public abstract class PaginationAction extends Action {

	private static final Logger logger = Logger.getLogger(PaginationAction.class);

	// Struts shares one instance between threads, so each thread keeps its own request and paging
	// values.
	private final ThreadLocal<HttpServletRequest> httprequest = new ThreadLocal<HttpServletRequest>();

	/**
	 * Initial values apply only the first time a thread reads a slot; a thread keeps the last
	 * value it set until it sets another.
	 */
	private final ThreadLocal<Integer> page = ThreadLocal.withInitial(() -> 0); // 当前页

	private final ThreadLocal<Integer> countPerPage = ThreadLocal.withInitial(() -> 10); // 每页记录数

	private final ThreadLocal<Integer> count = ThreadLocal.withInitial(() -> 0); // 总记录数

	protected void processPagination() {
		// 从page获取当前页数
		String pagenum = this.httprequest.get().getParameter("pagenum");
		// A "pagenum" parameter wins. Otherwise an existing "currentpage" attribute means the next
		// page, so attribute "3" gives page 4, and with neither the page is 1. Non-numeric text
		// makes parseInt throw NumberFormatException.
		if (pagenum != null && !pagenum.equals(""))
			this.page.set(Integer.parseInt(pagenum));
		else {
			pagenum = (String) this.httprequest.get().getAttribute("currentpage");
			if (pagenum != null && !pagenum.equals(""))
				this.page.set(Integer.parseInt(pagenum.trim()) + 1);
			else
				this.page.set(1);
		}

		// 从request获取每页记录数
		String strcountPerPage = this.httprequest.get().getParameter("countperpage");
		// Uses the same order for page size, without the increment, and falls back to 10.
		if (strcountPerPage != null && !strcountPerPage.equals(""))
			this.countPerPage.set(Integer.parseInt(strcountPerPage));
		else {
			strcountPerPage = (String) this.httprequest.get().getAttribute("countperpage");
			if (strcountPerPage != null && !strcountPerPage.equals(""))
				this.countPerPage.set(Integer.parseInt(strcountPerPage.trim()));
			else
				this.countPerPage.set(10);
		}
		this.httprequest.get().setAttribute("currentpage", Integer.toString(page.get()));
		this.httprequest.get().setAttribute("countperpage", Integer.toString(countPerPage.get()));
		// The count is whatever setCount stored on this thread before this call; 0 if it was never
		// set there.
		this.httprequest.get().setAttribute("recordcount", Integer.toString(count.get()));
	}

	public int getCount() {
		return count.get();
	}

	public void setCount(int count) {
		this.count.set(count);
	}

	public int getCountPerPage() {
		return countPerPage.get();
	}

	public void setCountPerPage(int countPerPage) {
		this.countPerPage.set(countPerPage);
	}

	public int getPage() {
		return page.get();
	}

	public void setPage(int page) {
		this.page.set(page);
	}

	public HttpServletRequest getHttprequest() {
		return httprequest.get();
	}

	public void setHttprequest(HttpServletRequest httprequest) {
		this.httprequest.set(httprequest);
	}

}
