/*
 * STAND-IN for JBoss naming (the JNP naming factory that HMConstants names, served by no registry)
 * and the JBoss message queues behind it. Its initial context hands the health monitor's
 * "ConnectionFactory" and "queue/CtrlQ" to ActiveMQ at the provider URL (java.naming.provider.url,
 * CommonConstants.PROVIDER_URL). The first program on this machine to ask, the web application
 * when it starts the control bus, finds no broker there and starts one in its own JVM, listening
 * at that URL; the later ones (the example sender) connect to it.
 */
package org.jnp.interfaces;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.jndi.ActiveMQInitialContextFactory;

public class NamingContextFactory extends ActiveMQInitialContextFactory {

    private static BrokerService broker;

    public Context getInitialContext(Hashtable environment) throws NamingException {
        Hashtable env = new Hashtable(environment);
        env.put("queue.queue/CtrlQ", "CtrlQ");
        String url = (String) env.get(Context.PROVIDER_URL);
        try {
            startBroker(url);
        } catch (Exception e) {
            NamingException ne = new NamingException("no broker at " + url);
            ne.setRootCause(e);
            throw ne;
        }
        return super.getInitialContext(env);
    }

    private static synchronized void startBroker(String url) throws Exception {
        if (broker != null) {
            return;
        }
        URI uri = new URI(url);
        try {
            new Socket(uri.getHost(), uri.getPort()).close();
            return;                              // a broker already answers there
        } catch (IOException nobody) {
        }
        BrokerService b = new BrokerService();
        b.setBrokerName("health");
        b.setPersistent(false);
        b.setUseJmx(false);
        b.addConnector(url);
        b.start();
        broker = b;
    }
}
