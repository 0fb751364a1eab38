package com.brivatix.tools.file.exception;

/**
 * 文件不存在.
 */
public class FileNotExistException extends Exception {

}
