/*
 * Sends messages to two JMS queues. Text messages go to the point-to-point queue with a receiverID
 * property, which CommonQueueReceiver filters on, while objects and arrays go to the common queue
 * tagged with a msgType property. Every sending overload opens a connection, session and sender
 * through setQueue and closes the connection through freeQueue in finally; because these objects
 * sit in static fields, each send holds the class lock throughout. JNDI and JMS failures are
 * printed and not rethrown, so callers cannot tell whether a message went out.
 */
package com.brivatix.share.message;

import java.io.Serializable;
import java.util.Hashtable;

import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/*==========================================
* EJB规则：一个JMS提供程序，可能提供一个容器托管对象为其部署描述符指定的一个JMS"队列或话题"要使用JMS用户程序，要执行下列步骤。
* 1.创建一个上下文对象以执行JNDI查找。
* 2.使用JNDI，在JMS提供程序上获取一个队列连接工厂——创建一个上下文对象以执行JNDI查找。
* 3.使用JNDI，在JMS提供者上获取一个或多个目标(byQ查找，在第二、三步，有时不用第二步也可以)
* 4.使用工厂，创建一个连接，在J2EE平台，这应该在应用服务器间仔细管理。
* 5.使用该连接，创建一个或多个会话。在J2EE平台，不能为一个特定的JMS连接创建多个活动会话。
* 每个消息使用者或生成者都需要一个会话。
* 6.使用会话创建生成者和使用者。
* 7.使用连接启动消息传递。
* 用JMS发送一个消息：
* 1.查找队列连接工厂和对象
* 2.创建队列会话
* 3.创建发送者
* 4.使用一个或多个createXXXMessage()创建消息，并使用setXXX方法向消息填入数据，作为生成的
* Java对象可发送
* 5.使用send()发送消息
*/

public class CommonQueueSender {
	private static final Logger logger = Logger.getLogger(CommonQueueSender.class);

	/**
	 * Values fixed at class initialization from configuration keys shared with
	 * CommonQueueReceiver.
	 */
	private static String JNDI_FACTORY = Messages.getString("CommonQueueSender.JNDI_FACTORY");
	private static String JNP_ADDRESS = Messages.getString("CommonQueueSender.JNP_ADDRESS");
	private static String CONNECTION_FACTORY = Messages.getString("CommonQueueSender.CONNECTION_FACTORY");
	private static String COMMON_QUEUE_NAME = Messages.getString("CommonQueueSender.COMMON_QUEUE_NAME");
	private static String P2P_QUEUE_NAME = Messages.getString("CommonQueueSender.P2P_QUEUE_NAME");
	private static String SYSTEM_RECEIVER = Messages.getString("CommonQueueSender.SYSTEM_RECEIVER");

	/**
	 * Every send opens a fresh connection through setQueue and closes it in finally. These fields
	 * hold only the current call's objects, so sends run one at a time under the class lock.
	 */
	private static QueueSender queueSender = null;
	private static QueueSession queueSession = null;
	private static QueueConnection queueConn = null;
	private static Queue queue = null;

	protected static InitialContext getInitialContext(String url) throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
		env.put(Context.PROVIDER_URL, url);
		return new InitialContext(env);
	}

	private static void setQueue(String queueName) throws NamingException, JMSException {
		InitialContext ctx = CommonQueueSender.getInitialContext(JNP_ADDRESS);
		QueueConnectionFactory factory = (QueueConnectionFactory) ctx.lookup(CONNECTION_FACTORY);

		queue = (Queue) ctx.lookup(queueName);
		queueConn = factory.createQueueConnection();
		queueSession = queueConn.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
		// The sender is bound to the looked-up queue, so each call's destination is the queue name
		// passed in.
		queueSender = queueSession.createSender(queue);
	}

	private static void freeQueue(){
		try {
			// Closing the connection also closes the session and sender created from it; the
			// fields keep their stale references until the next setQueue.
			if (queueConn!=null){queueConn.close();}
		} catch (JMSException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 发生普通已封装的ObjectMessage.
	 * @param objectMsg
	 */
	public void sendIt(ObjectMessage objectMsg){
		// An instance method cannot use static synchronized, so it locks CommonQueueSender.class
		// explicitly, the same monitor the static overloads use.
		if(objectMsg==null)return;
		synchronized (CommonQueueSender.class) {
			try {
				setQueue(COMMON_QUEUE_NAME);
				// Sends as persistent with priority 8 of the JMS range 0–9 and a time-to-live of
				// 10000 ms, after which the provider may discard it undelivered.
				queueSender.send(objectMsg, DeliveryMode.PERSISTENT, 8, 10000);
			} catch (NamingException ex) {
				ex.printStackTrace();
			} catch (JMSException ex) {
				ex.printStackTrace();
			} finally{
				freeQueue();
			}
		}
	}

	/**
	 * 发生数组消息.
	 * @param objects
	 */
	public static void sendIt(Object[] objects){
		// Defaults the short property to 1.
		sendIt(objects, (short) 1);
	}

	/**
	 * 发生数组消息.
	 * @param objects
	 * @param shortProperty 消息的shortProperty属性值
	 */
	public static synchronized void sendIt(Object[] objects, short shortProperty){
		// Null or empty arrays are ignored without opening a connection; an Object[] is
		// Serializable itself, but its elements must be serializable for setObject to succeed.
		if(objects==null || objects.length==0)return;
		try {
			setQueue(COMMON_QUEUE_NAME);
			ObjectMessage objectMsg = queueSession.createObjectMessage();
			objectMsg.setObject(objects);
			objectMsg.setStringProperty("msgType", "ReportInfoArray");
			objectMsg.setShortProperty("shortProperty", shortProperty);
			queueSender.send(objectMsg);
		} catch (NamingException ex) {
			ex.printStackTrace();
		} catch (JMSException ex) {
			ex.printStackTrace();
		} finally{
			freeQueue();
		}
	}

	/**
	 * 发生普通解封装的对象.
	 * @param object
	 * @param msgType 消息类型
	 */
	public static synchronized void sendIt(Object object, String msgType){
		if(object==null)return;
		try {
			setQueue(COMMON_QUEUE_NAME);
			ObjectMessage objectMsg = queueSession.createObjectMessage();
			// A non-Serializable object throws ClassCastException here; it is not caught, but
			// finally still closes the connection.
			objectMsg.setObject((Serializable)object);
			objectMsg.setStringProperty("msgType", msgType);
			queueSender.send(objectMsg);
		} catch (NamingException ex) {
			ex.printStackTrace();
		} catch (JMSException ex) {
			ex.printStackTrace();
		} finally{
			freeQueue();
		}
	}

	/**
	 * 发送字符串
	 * @param stringMsg
	 */
	public static void sendIt(String stringMsg){
		// Without a receiver ID the text goes to the configured system receiver, which the
		// no-argument CommonQueueReceiver.getQueueMessage reads.
		sendIt(stringMsg, SYSTEM_RECEIVER);
	}

	/**
	 * 发送字符串
	 * @param stringMsg
	 * @param receiverID
	 */
	public static synchronized void sendIt(String stringMsg, String receiverID){
		try {
			TextMessage msg = null;
			setQueue(P2P_QUEUE_NAME);
			msg = queueSession.createTextMessage();
			msg.setText(stringMsg);
			// The receiver's selector matches on this property, so only a getQueueMessage call
			// with the same ID picks the message up.
			msg.setStringProperty("receiverID", receiverID);
			queueSender.send(msg);
			logger.debug("msg sended-->"+ msg.toString());
		} catch (NamingException ex) {
			ex.printStackTrace();
		} catch (JMSException ex) {
			ex.printStackTrace();
		} finally{
			freeQueue();
		}
	}

	public static void main(String[] args) {
		CommonQueueSender.sendIt("system消息1");
		CommonQueueSender.sendIt("system消息2");
		CommonQueueSender.sendIt("消息1tester", "tester");
		CommonQueueSender.sendIt("消息2tester", "tester");
		System.out.println("消息发送完成。");

		// Demo of unboxing in a switch: i is 0, so the default branch prints.
		Integer i=new Integer(0);
		switch(i){
		case 1:
			System.out.println("i-->"+i);
			break;
		default:
			System.out.println("i-->"+i);
			break;
		}
		System.out.println("i-->"+i);
		System.out.println("i+1-->"+(i+1));
	}
}
