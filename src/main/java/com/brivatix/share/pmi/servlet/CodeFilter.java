/*
 * Sets the request character encoding to GBK for each request that passes through this filter,
 * then passes the request on down the chain; init and destroy are empty, so the filter keeps no
 * state.
 */
package com.brivatix.share.pmi.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;

public class CodeFilter extends HttpServlet implements Filter {
    private static final Logger logger=
        Logger.getLogger(CodeFilter.class);

    public void init(FilterConfig filterConfig) {
    }

    public void doFilter(ServletRequest request, ServletResponse response,
                         FilterChain filterChain) throws IOException, ServletException {
        logger.debug("Start Filter");

        try {
            // This must run before any parameter is read. A failure here is swallowed, so the
            // chain still runs with whatever encoding was already in effect.
            request.setCharacterEncoding("GBK");
        }
        catch (Exception ex) {
        }
        try {
            filterChain.doFilter(request, response);
        }
        catch (Exception ex) {
            throw ex;
        }
    }

    public void destroy() {
    }
}
