package com.brivatix.tools.hibernate.exception;

/**
 * Raised when the Hibernate layer fails; the cause is the underlying error.
 */
public class UpdateException extends Exception {

	public UpdateException(Throwable cause) {
		super(cause);
	}
}
