package com.brivatix.tools.hibernate.exception;

/**
 * Raised when the Hibernate layer fails; the cause is the underlying error.
 */
public class InsertException extends Exception {

	public InsertException(Throwable cause) {
		super(cause);
	}
}
