package com.brivatix.share.pubutil;

import org.apache.log4j.Logger;

/**
 * System log over log4j.
 */
public class SysLog {

    private static final Logger logger = Logger.getLogger(SysLog.class);

    /**
     * logs progress.
     */
    public static void log(String s) {
        logger.debug(s);
    }

    public static void error(String s) {
        logger.error(s);
    }

    /**
     * logs an exception's message and stack trace.
     */
    public static void logex(Throwable e) {
        logger.error(e.getMessage(), e);
    }
}
