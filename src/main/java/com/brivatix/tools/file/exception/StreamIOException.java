package com.brivatix.tools.file.exception;

/**
 * 流读写异常
 */
public class StreamIOException extends Exception {

}
