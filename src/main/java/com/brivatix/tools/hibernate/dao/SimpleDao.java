/*
 * Writes go through execute, which maps an operation code to save, update or delete inside a
 * transaction that commits on success or rolls back on failure. Queries go through the paged find,
 * and getCount builds a count query on top of it. Each public method wraps failures in its
 * matching checked exception.
 */
package com.brivatix.tools.hibernate.dao;

import com.brivatix.tools.hibernate.config.HibernateConfig;
import com.brivatix.tools.hibernate.exception.DeleteException;
import com.brivatix.tools.hibernate.exception.FindException;
import com.brivatix.tools.hibernate.exception.InitializationException;
import com.brivatix.tools.hibernate.exception.InsertException;
import com.brivatix.tools.hibernate.exception.UpdateException;

import java.util.List;

import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.cfg.Configuration;

/**
 * Hibernate access with one session and transaction per call. All instances share one
 * SessionFactory, built on first use from the configuration file.
 */
public class SimpleDao implements IDao {

	/**
	 * Private codes for execute. Any value other than INSERT or UPDATE takes the delete branch.
	 */
	private static final int INSERT = 0;
	private static final int UPDATE = 1;
	private static final int DELETE = 2;

	private static SessionFactory sessionFactory;

	/**
	 * Synchronized so that concurrent first calls build only one factory. configFile matters only
	 * on that first build; later calls return the existing factory whatever name they pass.
	 */
	private static synchronized SessionFactory getSessionFactory(String configFile) throws Exception {
		if (sessionFactory == null) {
			sessionFactory = new Configuration().configure(configFile).buildSessionFactory();
		}
		return sessionFactory;
	}

	public void initialize(String configFile) throws InitializationException {
		try {
			// Builds the factory up front, so configuration errors surface here as
			// InitializationException instead of on the first write.
			getSessionFactory(configFile);
		} catch (Exception ex) {
			throw new InitializationException(ex);
		}
	}

	public void insert(Object object) throws InsertException {
		try {
			execute(INSERT, object);
		} catch (Exception ex) {
			throw new InsertException(ex);
		}
	}

	public void update(Object object) throws UpdateException {
		try {
			execute(UPDATE, object);
		} catch (Exception ex) {
			throw new UpdateException(ex);
		}
	}

	public void delete(Object object) throws DeleteException {
		try {
			execute(DELETE, object);
		} catch (Exception ex) {
			throw new DeleteException(ex);
		}
	}

	private void execute(int operation, Object object) throws Exception {
		// If no factory exists yet, this builds one from HibernateConfig's file name; otherwise it
		// reuses the shared one.
		Session session = getSessionFactory(HibernateConfig.getConfigFile()).openSession();
		Transaction tx = null;
		try {
			tx = session.beginTransaction();
			if (operation == INSERT) {
				session.save(object);
			} else if (operation == UPDATE) {
				session.update(object);
			} else {
				session.delete(object);
			}
			tx.commit();
		} catch (Exception ex) {
			// tx is null when beginTransaction itself failed, leaving nothing to roll back. The
			// original exception is rethrown, and the public caller wraps it.
			if (tx != null) {
				tx.rollback();
			}
			throw ex;
		} finally {
			// Closes the session on both success and failure.
			session.close();
		}
	}

	public List find(String hql) throws FindException {
		// A zero page size means no limits, so this returns every row.
		return find(hql, 0, 0);
	}

	/**
	 * Runs the query, skipping firstResult rows and returning at most maxResults rows (all when 0).
	 */
	public List find(String hql, int firstResult, int maxResults) throws FindException {
		try {
			Session session = getSessionFactory(HibernateConfig.getConfigFile()).openSession();
			try {
				Query query = session.createQuery(hql);
				// Limits apply only when maxResults is positive. For firstResult 20 and maxResults
				// 10 the query returns rows 21 to 30. When maxResults is 0, firstResult is
				// ignored.
				if (maxResults > 0) {
					query.setFirstResult(firstResult);
					query.setMaxResults(maxResults);
				}
				// The list is fully fetched here, before the finally block closes the session.
				return query.list();
			} finally {
				session.close();
			}
		} catch (Exception ex) {
			throw new FindException(ex);
		}
	}

	public long getCount(Class clazz, String filter) throws FindException {
		// Uses the fully qualified class name, and filter follows the alias directly. For example,
		// filter where item.Id='a' gives select count(*) from <class name> as item where
		// item.Id='a'.
		List list = find("select count(*) from " + clazz.getName() + " as item " + filter);
		// The count query yields one row holding a Number, and longValue() accepts whichever
		// Number subtype Hibernate returns.
		return ((Number) list.get(0)).longValue();
	}
}
