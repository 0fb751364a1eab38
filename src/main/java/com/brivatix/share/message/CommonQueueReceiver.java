/*
 * Drains text messages addressed to one receiver from a point-to-point JMS queue. Each
 * getQueueMessage call looks up the connection factory and queue through JNDI in setQueue,
 * receives with a selector on the receiverID property that CommonQueueSender sets, and closes the
 * connection in freeQueue. The connection objects live in static fields, so a call runs under the
 * class lock from start to finish.
 */
package com.brivatix.share.message;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class CommonQueueReceiver {
	private static final Logger logger = Logger.getLogger(CommonQueueReceiver.class);
	/**
	 * Read once at class load from the CommonQueueSender keys, so sender and receiver use the same
	 * JNDI settings and queue names.
	 */
	private static String JNDI_FACTORY = Messages.getString("CommonQueueSender.JNDI_FACTORY");
	private static String JNP_ADDRESS = Messages.getString("CommonQueueSender.JNP_ADDRESS");
	private static String CONNECTION_FACTORY = Messages.getString("CommonQueueSender.CONNECTION_FACTORY");
	private static String COMMON_QUEUE_NAME = Messages.getString("CommonQueueSender.COMMON_QUEUE_NAME");
	private static String P2P_QUEUE_NAME = Messages.getString("CommonQueueSender.P2P_QUEUE_NAME");
	private static String SYSTEM_RECEIVER = Messages.getString("CommonQueueSender.SYSTEM_RECEIVER");

	/**
	 * Reassigned by setQueue on every call; freeQueue closes the connection at the end of the
	 * call. Calls run one at a time under the class lock.
	 */
	private static QueueSession queueSession = null;
	private static QueueConnection queueConn = null;
	private static Queue queue = null;

	/**
	 * Builds a JNDI context from the configured factory class and the given provider URL.
	 */
	protected static InitialContext getInitialContext(String url) throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
		env.put(Context.PROVIDER_URL, url);
		return new InitialContext(env);
	}

	private static void setQueue(String queueName) throws NamingException, JMSException {
		InitialContext ctx = getInitialContext(JNP_ADDRESS);
		QueueConnectionFactory factory = (QueueConnectionFactory) ctx.lookup(CONNECTION_FACTORY);

		queue = (Queue) ctx.lookup(queueName);
		queueConn = factory.createQueueConnection();
		queueSession = queueConn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
	}

	private static void freeQueue(){
		try {
			if (queueConn!=null){queueConn.close();}
		} catch (JMSException ex) {
			ex.printStackTrace();
		}
	}

	public static ArrayList getQueueMessage(){
		return getQueueMessage(SYSTEM_RECEIVER);
	}

	/**
	 * Errors from JNDI or JMS are logged at debug level and the messages collected so far are
	 * returned; the returned list is never null.
	 */
	public static synchronized ArrayList getQueueMessage(String receiverID){
		ArrayList theMessageArray = new ArrayList();
	 	TextMessage message = null;
		try {
	 		setQueue(P2P_QUEUE_NAME);
			//得到QueueReceiver，用于接收队列消息。单引号在选择器字符串中需转义
			String selector="receiverID='" + String.valueOf(receiverID).replace("'", "''")+"'";
			QueueReceiver queueReceiver = queueSession.createReceiver(queue, selector);
			//start消息传递，用于接收连接上的传入消息
			queueConn.start();
			//接收消息
			while (true) {
				// Waits at most 1 ms for each message, so the loop ends as soon as no matching
				// message arrives within that time.
				Message m=queueReceiver.receive(1);
				if (m == null) break;
				// Other message types are received and acknowledged but left out of the list.
				if (m instanceof TextMessage) {
				    message=(TextMessage) m;
				    theMessageArray.add(message);
				}
			}
			//关闭消息传递，暂停传入消息的传递
			queueConn.stop();
		} catch (NamingException e) {
			logger.debug("JNDI lookup failed: " + e.toString());
		} catch (JMSException e) {
			logger.debug("Exception occurred: " + e.toString());
		} finally{
			// Runs on success and on failure; closing the connection also closes the session and
			// receiver made from it.
			CommonQueueReceiver.freeQueue();
		}
		return theMessageArray;
	}

	public static void main(String[] args)
	{
		ArrayList theMessageArray=getQueueMessage();
		ArrayList theMessageArray1=getQueueMessage("tester");
		try{
			if(theMessageArray!=null && theMessageArray.size()>0){
				for (int i=0;i<theMessageArray.size();i++){
					System.out.println("system的新消息："+((TextMessage)(theMessageArray.get(i))).getText());
				}
			}else{
				System.out.println("system没有新消息。");
			}
			if(theMessageArray1!=null && theMessageArray1.size()>0){
				for (int i=0;i<theMessageArray1.size();i++){
					System.out.println("tester的新消息："+((TextMessage)(theMessageArray1.get(i))).getText());
				}
			}else{
				System.out.println("tester没有新消息。");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
