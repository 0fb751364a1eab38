package com.brivatix.tools.file.exception;

/**
 * 文件上传异常
 */
public class FileUploadException extends Exception {

}
