/*
 * Guards requests with a session login check and a per-application privilege check, all driven by
 * filter init parameters. doFilter first rebuilds the request URL. It lets requests under the
 * asset folders through and forwards requests with no session or no logged-in user to the login
 * page. It lets the login page and the user whose cn is admin through. Otherwise it finds the
 * longest configured application step contained in the URL and asks UserPrivilegeCheckBean whether
 * the user may use it, forwarding refusals to the error page. The filterConfig saved by init is
 * read on every request, so init must run before doFilter.
 */
package com.brivatix.share.pmi.servlet;

import com.brivatix.share.pmi.dto.LoginUserInfo;
import com.brivatix.share.pmi.service.PrivilegeDelegate;
import com.brivatix.share.pmi.service.UserPrivilegeCheckBean;
import com.brivatix.tools.beanutil.converter.DateConverter;

import java.io.IOException;
import java.util.Date;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.log4j.Logger;

public class PrivilegeFilterServlet extends HttpServlet implements Filter {
    protected static final String OBJECT_NAME = "OBJECT_NAME";
    protected static final String DIRECT_ERROR = "DIRECT_ERROR";
    protected static final String ERROR_PAGE = "ERROR_PAGE";
    protected static final String LOGIN_PAGE = "LOGIN_PAGE";
    protected static final String FAIL_MSG_PARA = "FAIL_MSG_PARA";
    protected static final String FAIL_MSG = "FAIL_MSG";

    protected static final String CSS_FOLDER = "CSS_FOLDER";
    protected static final String IMG_FOLDER = "IMG_FOLDER";
    protected static final String INC_FOLDER = "INC_FOLDER";
    protected static final String SCR_FOLDER = "SCR_FOLDER";

    /**
     * This is initialized at class load, so the DateConverter is registered with the static
     * ConvertUtils registry before any request, for later bean conversions to java.util.Date.
     */
    private static final boolean convertStarted = baseSet();

    private FilterConfig filterConfig;
    private static final Logger logger =
            Logger.getLogger(PrivilegeFilterServlet.class);

    private static final boolean baseSet() {
        DateConverter dateConverter = new DateConverter();
        ConvertUtils.register(dateConverter, Date.class);
        return true;
    }


    /**
     * Every later lookup of init parameters reads this stored config.
     */
    public void init(FilterConfig filterConfig) {
        this.filterConfig = filterConfig;

    }

    public void doFilter(ServletRequest request, ServletResponse response,
                         FilterChain filterChain) throws IOException, ServletException {
        logger.debug("Start Filter");

        try {
            request.setCharacterEncoding("GBK");
            HttpServletRequest req = (HttpServletRequest) request;
            HttpServletResponse res = (HttpServletResponse) response;
            //对于CSS,IMG,INC,SCR路径下的访问不做过滤
            HttpSession session = req.getSession(false);
            String requstURL = normalizedRequestURL(req);
            logger.debug("requstURL:" + req.getRequestURL());
            // Requests for the four asset folders skip every check, even without a session. Each
            // of the four folder parameters must be configured, because indexOf(null) throws.
            if (requstURL.indexOf(filterConfig.getInitParameter(CSS_FOLDER)) > 0 ||
                requstURL.indexOf(filterConfig.getInitParameter(IMG_FOLDER)) > 0 ||
                requstURL.indexOf(filterConfig.getInitParameter(INC_FOLDER)) > 0 ||
                requstURL.indexOf(filterConfig.getInitParameter(SCR_FOLDER)) > 0) {
                filterChain.doFilter(request, response);
                return;
            }
            // getSession(false) does not create a session, so a first visit lands here;
            // redirectToLogin then creates one to carry the message.
            if (session == null) {
                //登录尚未开始
                redirectToLogin(req, res, "没有session！");
                return;
            }
            LoginUserInfo loginUserInfo = findLoginUserInfo(session);
            // The login page itself is exempt, so it can be requested before logging in.
            // LOGIN_PAGE therefore serves both as a URL substring here and as the dispatcher path
            // in redirectToLogin.
            if (loginUserInfo == null &&
                requstURL.indexOf(filterConfig.getInitParameter(LOGIN_PAGE)) < 0) {
                //判断是否已经登录
                redirectToLogin(req, res, "没有LoginUserInfo！");
                return;
            }
            // A null user reaches this point only for URLs containing the login page. Those URLs
            // and the admin account skip the privilege lookup entirely.
            if (loginUserInfo == null || loginUserInfo.getCn().equals("admin")){
                filterChain.doFilter(request,response);
                return;
            }

            // Static files outside the configured folders need a logged-in user but no privilege
            // check.
            if (requstURL.endsWith(".gif") || requstURL.endsWith(".jpg") ||
                    requstURL.endsWith(".css") || requstURL.endsWith(".js")) {
                filterChain.doFilter(request, response);
                return;
            }

            //开始检查权限
            String stepPageFindResult = stepPageFinder(requstURL);
            // No configured application step occurs in the URL, so the URL is not under privilege
            // control.
            if ("NO APP".equals(stepPageFindResult)) {
                filterChain.doFilter(request, response);

                return;
            }
            if (passed(loginUserInfo, stepPageFindResult)) {
                filterChain.doFilter(request, response);
                return;
            }
            //鉴权失败
            logger.debug("重定向到过滤失败页,请求的地址:" + requstURL
                         + ",对应的steppage: " + stepPageFindResult);

            // The shown text comes from the FAIL_MSG init parameter and is stored in the session
            // by redirectWithError.
            redirectWithError(req, res, filterConfig.getInitParameter(FAIL_MSG));

        }
        catch (ServletException sx) {
            // Only the checked exceptions are logged to the servlet context and rethrown; runtime
            // exceptions pass through without this logging.
            filterConfig.getServletContext().log(sx.getMessage());
            throw sx;
        }
        catch (IOException iox) {
            filterConfig.getServletContext().log(iox.getMessage());
            throw iox;
        }
    }

    private static String normalizedRequestURL(HttpServletRequest req) {
        String url = req.getRequestURL().toString();
        String uri = req.getRequestURI();
        // If the URL does not end with the URI, the prefix is empty and the result starts at the
        // context path.
        String prefix = (uri != null && url.endsWith(uri))
                ? url.substring(0, url.length() - uri.length()) : "";
        StringBuffer sb = new StringBuffer(prefix)
                .append(req.getContextPath())
                .append(req.getServletPath());
        if (req.getPathInfo() != null) {
            sb.append(req.getPathInfo());
        }
        return sb.toString();
    }

    private boolean passed(LoginUserInfo loginUserInfo, String stepPageFindResult) {
        boolean result = false;
        // Returns false without calling the check bean when either argument is null.
        if (loginUserInfo != null && stepPageFindResult != null) {
            result = UserPrivilegeCheckBean.checkIt(loginUserInfo, stepPageFindResult);
        }
        return result;
    }

    private LoginUserInfo findLoginUserInfo(HttpSession session) {
        LoginUserInfo result = null;
        // The session attribute name is configurable through OBJECT_NAME; an object of another
        // type stored under that name makes the cast throw.
        String objectName = filterConfig.getInitParameter(OBJECT_NAME);
        if (session != null) {
            result = (LoginUserInfo) session.
                     getAttribute(objectName);
        }
        return result;
    }

    //寻找在请求url中有的最长的ldapApplicationStep的字符串，做为结果返回
    // null when the list cannot be read, so that such a request fails the privilege check

    private static String stepPageFinder(String requestURL) {
        // This sentinel is returned when no list entry occurs in the URL, and doFilter then lets
        // the request through unchecked.
        String result = "NO APP";
        // the list as loaded last: applications added or changed since the start count too
        String[] ldapApplicationStepList = PrivilegeDelegate.getInstance().getPrivilegeList();
        try {
            int j = 0;
            int currentLength = 0;
            for (int i = 0; i < ldapApplicationStepList.length; i++) {
                // Keeps the longest entry contained anywhere in the URL. With entries /app/sys and
                // /app/sys/user and a URL ending /app/sys/user/list.do, both match, but the
                // 12-character /app/sys/user beats the 8-character /app/sys. Ties keep the earlier
                // entry because the length test is strictly greater, and null entries are skipped.
                if (ldapApplicationStepList[i] != null &&
                    requestURL.indexOf(ldapApplicationStepList[i]) >= 0 &&
                    ldapApplicationStepList[i].length() > currentLength) {
                    j = i;
                    currentLength = ldapApplicationStepList[i].length();
                    result = ldapApplicationStepList[i];
                }
            }
            return result;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            result = null;
        }

        return result;
    }

    private void redirectToLogin(HttpServletRequest request,
                                 HttpServletResponse response,
                                 String errInfo) {
        logger.debug("发生问题，到登录页： " + errInfo);

        String forwardPage = filterConfig.getInitParameter(LOGIN_PAGE);
        try {
            // getSession(true) creates a session if none exists, which the sessionless path in
            // doFilter relies on to carry the message to the login page.
            request.getSession(true).setAttribute("message", errInfo);
            filterConfig.getServletContext()
                    .getRequestDispatcher(forwardPage)
                    .forward(request, response);
        }
        catch (IOException ex) {
            // Forward failures are only logged, so doFilter returns normally with whatever
            // response was produced.
            filterConfig.getServletContext().log(ex.getMessage());
        }
        catch (ServletException ex) {
            filterConfig.getServletContext().log(ex.getMessage());
        }

    }

    private void redirectWithError(HttpServletRequest request,
                                   HttpServletResponse response,
                                   String errInfo) {
        logger.debug("发生问题，到错误页： " + errInfo);

        // Same flow as redirectToLogin, but the target is the ERROR_PAGE path.
        String forwardPage = filterConfig.getInitParameter(ERROR_PAGE);
        try {
            request.getSession(true).setAttribute("message", errInfo);
            filterConfig.getServletContext()
                    .getRequestDispatcher(forwardPage)
                    .forward(request, response);
        }
        catch (IOException ex) {
            filterConfig.getServletContext().log(ex.getMessage());
        }
        catch (ServletException ex) {
            filterConfig.getServletContext().log(ex.getMessage());
        }
    }

    public void destroy() {
    }
}
