package com.galrafen.health.jms;

import com.galrafen.health.exception.HMException;
import com.galrafen.health.util.HMConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

public class ControlBus implements MessageListener {
	/**
	* JMS connection to queue manager
	*/
	private QueueConnection connection;
	
	/**
	* JMS session for queue access
	*/
	private QueueSession session;
	
	/**
	* Writer for writing notification to ControlInfo.xml
	*/
	private PrintWriter xmlFileWriter;
	
	/**
	* Creates a new ControlBus Object
	*/
	protected ControlBus(QueueConnection connection) {
		this.connection = connection;
	}

	/**
	* Creates a new ControlBus Object
	*/
	public static ControlBus newControlBus(QueueConnection connection) {
		ControlBus controlBus = new ControlBus(connection);
		controlBus.initialize();
		return controlBus;
	}

	/**
	* Initializes control bus
	*/
	protected void initialize() {
		try {
			InitialContext ctx = new InitialContext(HMConstants.JNDI_PROPERTIES);
			session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			// Start the connection so that messages received can be delivered
			connection.start();
			
			// Get control queue reference from JNDI tree
			Queue controlQueue = (Queue)ctx.lookup("queue/CtrlQ");

			// Create a receiver and register
			QueueReceiver controlReceiver = session.createReceiver(controlQueue);
			controlReceiver.setMessageListener(this);
		}catch(Throwable th) {
			new HMException(th);
			th.printStackTrace();
			throw new RuntimeException(th);
		}
	}

	/**
	* CallBack routine invoked by JMS provider for delivering a message.
	* XML formatted notification is written to ControlInfo.xml.
	*/
	public void onMessage(Message message) {
		try {
			if(message instanceof TextMessage) {
				TextMessage controlMessage = (TextMessage)message;
				System.out.println("received request");
				System.out.println("\tmessage: " + controlMessage);
				writeInControlLog(controlMessage.getText());
			} else {
				System.out.println("invalid message detected");
				System.out.println("\tmessage: " + message);
			}
		}catch(Throwable th) {
			new HMException(th);
		}
	}

	/**
	* Writes the message in the xml file
	*/
	private void writeInControlLog(String controlInfo)  {
		try {
			// Opens the ControlInfo.xml in append mode
			xmlFileWriter = new PrintWriter(
								new FileOutputStream(
									new File(
										(ControlBus.class)
										.getResource("/com/galrafen/health/xml/ControlInfo.xml")
										.getFile()), true), true);
			xmlFileWriter.println("\n");
			xmlFileWriter.println(controlInfo);
			xmlFileWriter.close();
		}catch(Throwable th) {
			new HMException(th);
		}
	}
}
