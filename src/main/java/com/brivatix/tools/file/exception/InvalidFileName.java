/*
 * Checked exception carrying a message about a file name that cannot be used.
 */
package com.brivatix.tools.file.exception;

/**
 * 无效的文件名
 */
public class InvalidFileName extends Exception {

	public InvalidFileName(String msg) {
        super(msg);
    }
}
