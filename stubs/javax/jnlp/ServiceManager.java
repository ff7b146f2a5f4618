/*
 * Stand-in for Java Web Start's API (javax.jnlp), which left the JDK: the report client asks it
 * for the BasicService to open web pages. Only the member the client calls is here.
 */
package javax.jnlp;

/**
 * Hands out the services by name; only "javax.jnlp.BasicService" is known, any other name gives
 * null.
 */
public final class ServiceManager {

    private ServiceManager() {
    }

    public static Object lookup(String name) {
        return "javax.jnlp.BasicService".equals(name) ? new BasicService() : null;
    }
}
