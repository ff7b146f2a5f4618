/*
 * Stand-in for Java Web Start's API (javax.jnlp), which left the JDK: the report client asks it
 * to show a web page. Only the member the client calls is here.
 */
package javax.jnlp;

import java.awt.Desktop;
import java.net.URL;

/**
 * Shows a document in the desktop's browser.
 */
public class BasicService {

    /**
     * Opens the URL through java.awt.Desktop. Returns false when the desktop cannot browse (for
     * example with no display) or the browser does not start; it then prints the address it could
     * not open and why on standard output.
     */
    public boolean showDocument(URL url) {
        try {
            Desktop.getDesktop().browse(url.toURI());
            return true;
        } catch (Exception e) {
            System.out.println("Cannot open " + url + " in a browser: " + e);
            return false;
        }
    }
}
