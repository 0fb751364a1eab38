package com.brivatix.tools.hibernate.exception;

/**
 * Raised when the Hibernate layer fails; the cause is the underlying error.
 */
public class FindException extends Exception {

	public FindException(Throwable cause) {
		super(cause);
	}
}
