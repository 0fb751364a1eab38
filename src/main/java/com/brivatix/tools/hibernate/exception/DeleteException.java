package com.brivatix.tools.hibernate.exception;

/**
 * Raised when the Hibernate layer fails; the cause is the underlying error.
 */
public class DeleteException extends Exception {

	public DeleteException(Throwable cause) {
		super(cause);
	}
}
