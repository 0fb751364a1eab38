/*
 * Persistence contract: initialize once with a configuration file, then insert, update or delete
 * single objects, run HQL text through find, and count rows. Each operation reports failure
 * through its own checked exception type.
 */
package com.brivatix.tools.hibernate.dao;

import com.brivatix.tools.hibernate.exception.DeleteException;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.exception.InitializationException;
import com.brivatix.tools.hibernate.exception.InsertException;
import com.brivatix.tools.hibernate.exception.UpdateException;

import java.util.List;

public interface IDao {

	void initialize(String configFile) throws InitializationException;

	void insert(Object object) throws InsertException;

	void update(Object object) throws UpdateException;

	void delete(Object object) throws DeleteException;

	/**
	 * hql must be a complete query string; no filter or alias is added.
	 */
	List find(String hql) throws FindException;

	/**
	 * Counts "select count(*) from clazz as item filter".
	 */
	long getCount(Class clazz, String filter) throws FindException;
}
