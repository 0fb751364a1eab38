/*
 * Lazily created singleton that opens one JNDI context for the JBoss jnp naming service and caches
 * EJB home lookups by JNDI name. getInstance builds the context, reading the provider URL from
 * ConfigManagement with a localhost default. The lookup methods check the shared Hashtable before
 * asking the context. The context and cache are static, so getEjbLocalHome, though static, works
 * only after getInstance has succeeded once.
 */
package com.brivatix.share.ejbtools;

import com.brivatix.share.pubutil.ConfigManagement;

import java.util.Hashtable;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * 
 * <p>
 * Title: ServiceLocator
 * </p>
 * <p>
 * Description:
 * 远程接口服务定位器,采用单例模式，通过以下脚本可以使用static getInstance()来获得.
 * <pre>
 * 使用范例:
 * ServiceLocator serviceLocator = null;
 * try {
 * 	 serviceLocator = ServiceLocator.getInstance();
 * } catch (ServiceLocatorException se) {
 * 	System.err.println(se.getMessage());
 * 	System.exit(1);
 * }
 * </pre>
 */
public class ServiceLocator {
	// 采用单例
	private static ServiceLocator serviceLocator;

	// 用于定位对象的Context
	private static Context context;

	// EJB Home替身信息池（Hashtable，多线程查找时各自的put不会相互破坏）
	private static Hashtable ejbHomePool;

	protected ServiceLocator() throws ServiceLocatorException {
		try {
			// Any failure here, including one from ConfigManagement, is rethrown as
			// ServiceLocatorException carrying the message only; the cause is dropped.
			context = getInitialContext();
			ejbHomePool = new Hashtable();
		} catch (Exception e) {
			throw new ServiceLocatorException(e.getMessage());
		}
	}

	/**
	 * 获得定位器的pool池中的远程替身
	 */
	public EJBHome getEjbHome(String ejbName, Class ejbClass)
			throws ServiceLocatorException {
		try {
			EJBHome ejbHome = (EJBHome) ejbHomePool.get(ejbName);
			if (ejbHome == null) {
				Object object = context.lookup(ejbName);
				// narrow adapts the looked-up object to the requested home interface. Only
				// non-null homes are cached, so a failed name is looked up again on the next call.
				ejbHome = (EJBHome) PortableRemoteObject.narrow(object,
						ejbClass);
				if (ejbHome == null)
					throw new ServiceLocatorException("Could not get home for "
							+ ejbName);
				ejbHomePool.put(ejbName, ejbHome);
			}
			return ejbHome;
		} catch (NamingException ne) {
			throw new ServiceLocatorException(ne.getMessage());
		}
	}

	public static EJBLocalHome getEjbLocalHome(String ejbName)
			throws ServiceLocatorException {
		try {
			// Local homes share the pool with remote ones and are cast directly, without narrow.
			EJBLocalHome ejbLocalHome = (EJBLocalHome) ejbHomePool.get(ejbName);
			if (ejbLocalHome == null) {
				Object object = context.lookup(ejbName);
				ejbLocalHome = (EJBLocalHome) object;
				if (ejbLocalHome == null)
					throw new ServiceLocatorException(
							"Could not get local home for " + ejbName);
				ejbHomePool.put(ejbName, ejbLocalHome);
			}
			return ejbLocalHome;
		} catch (NamingException ne) {
			throw new ServiceLocatorException(ne.getMessage());
		}
	}

	/**
	 * 得到ServiceLocator定位的对象
	 */
	public synchronized static ServiceLocator getInstance()
			throws ServiceLocatorException {
		// Synchronized so that concurrent first calls build one instance. If construction throws,
		// the field stays null and the next call retries.
		if (serviceLocator == null)
			serviceLocator = new ServiceLocator();
		return serviceLocator;
	}

	private Context getInitialContext() throws NamingException {
		Hashtable environment = new Hashtable();
		environment.put(Context.INITIAL_CONTEXT_FACTORY,
				"org.jnp.interfaces.NamingContextFactory");
		environment.put(Context.URL_PKG_PREFIXES,
				"org.jboss.naming:org.jnp.interfaces");
		ConfigManagement cm = ConfigManagement.getInstance(); 
		String providerUrl = cm.getConfig("EJB.JNP_ADDRESS","jnp://localhost:1099");

		environment.put(Context.PROVIDER_URL, providerUrl);
		return new InitialContext(environment);
	}

}
