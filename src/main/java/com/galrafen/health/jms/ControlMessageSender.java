package com.galrafen.health.jms;

import com.galrafen.health.util.HMConstants;

import java.util.Date;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.InitialContext;

/**
* Example sender: sends one notification of a component as a text message to queue/CtrlQ,
* where the control bus of the health monitor appends it to ControlInfo.xml
*<p>
* Usage: <tt>ControlMessageSender component message</tt>
*/
public class ControlMessageSender {
	public static void main(String[] args) throws Exception {
		if(args.length < 2) {
			System.out.println("usage: ControlMessageSender component message");
			return;
		}
		// Get the connection factory and the control queue from JNDI tree
		InitialContext ctx = new InitialContext(HMConstants.JNDI_PROPERTIES);
		QueueConnectionFactory factory = (QueueConnectionFactory)ctx.lookup("ConnectionFactory");
		Queue controlQueue = (Queue)ctx.lookup("queue/CtrlQ");

		// One notification, its tags on lines of their own as the health report servlet reads them
		String controlInfo = "<controlInfo>\n<compId>" + escapeXml(args[0]) + "</compId>\n<time>" + new Date()
				+ "</time>\n<message>" + escapeXml(args[1]) + "</message>\n</controlInfo>";

		QueueConnection connection = factory.createQueueConnection();
		try {
			QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createSender(controlQueue).send(session.createTextMessage(controlInfo));
			System.out.println("sent to queue/CtrlQ:\n" + controlInfo);
		} finally {
			connection.close();
		}
	}

	private static String escapeXml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
