/*
 * Loads the application menu from the server and opens the main window, and also offers static
 * helpers for the login and error dialogs. buildApplication builds the menu URL from the BASE_URL
 * and MENU_RP configuration values. It registers this object with the shared XMLRequestAction and
 * requests the menu list tagged menudata. When that request completes, update receives an
 * XMLRequestEvent, prints the response split on '%' characters, and passes the XML to
 * showApplication. On a new thread, showApplication opens an IIEMainFrame on a client, or a
 * near-full-screen IIEMain when TTRConfiguration reports server mode.
 */
package com.galrafen.rep.ui;

import com.galrafen.iie.ui.IIEMain;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.startup.ConfigurationManager;
import com.galrafen.rep.startup.IIEClient;
import com.galrafen.rep.ui.action.LoginAction;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.jfree.report.JFreeReport;

public class IIEUIManager  implements Observer{
  private static Logger logger = Logger.getLogger(IIEUIManager.class.getName());
  protected JFreeReport report;

  
  private javax.swing.JInternalFrame component = null;

  public static void init() throws Exception {
  }
  

public void buildApplication(){
	logger.debug("Build Application");
	ConfigurationManager config=IIEClient.getConfigurationManager();
	String resource="";

	/* Resource for loading the Menu data */
	resource=config.getENV("BASE_URL")+config.getENV("MENU_RP");

	System.out.println("Resource called from client :"+resource);
	
	XMLRequestAction xmlRequestAction = IIEClient.getConfigurationManager().getXMLRequestAction();
	
	// Registering before perform matters: if the request notifies its observers before this call,
	// update never sees the menu data.
	xmlRequestAction.addObserver(this);
	
	HashMap hp=new HashMap();
	hp.put("reportname","menulist");

	// The third argument is the identifier that update compares against, so the two strings must
	// stay equal.
	xmlRequestAction.perform(resource,hp,"menudata");

}


/**
     * show the main application window
     */
    public static void showApplication() {
        logger.debug("load Application");

        // Runs on a fresh thread and returns at once; in server mode this overload shows nothing.
        Runnable applicationRunnable = new Runnable() {

            public void run() {
                System.out.println("Is Server "+TTRConfiguration.getInstance().isIsServer());

                if(!TTRConfiguration.getInstance().isIsServer())
                {
                    IIEMainFrame.getInstance().show();

                    java.awt.Toolkit tookie = java.awt.Toolkit.getDefaultToolkit();
                }
            }
        };

        Thread t = new Thread(applicationRunnable);
        t.start();
    }

  public static void showServerScreen(String  xmlstring){
      System.out.println("xmlstring in ShowServerscreen is "+xmlstring);
     
          Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
          IIEMain main =new IIEMain(xmlstring);
           // Fills the screen less 25 pixels of height. On a 1280x1024 screen the frame is
           // 1280x999, and the clamps below leave it unchanged.
           main.setSize(screenSize.width, screenSize.height - 25);

           java.awt.Dimension frameSize = main.getSize();
           if (frameSize.height > screenSize.height) {
               frameSize.height = screenSize.height;
           }
           if (frameSize.width > screenSize.width) {
               frameSize.width = screenSize.width;
           }

          // Anchors the frame at the bottom-right, 25 pixels above the screen bottom; with the
          // 1280x999 frame this is (0, 0).
          main.setLocation(screenSize.width - frameSize.width, screenSize.height  - 25 - frameSize.height);

          main.show();
  }
  
  public static void showApplication(StringBuffer xmlstring) {
      logger.debug("load Application");

      Runnable applicationRunnable = new Runnable() {

          public void run() {
              System.out.println("Is Server "+TTRConfiguration.getInstance().isIsServer());

              // Client mode builds a new IIEMainFrame from the XML instead of the shared instance;
              // server mode passes the same XML as a String to showServerScreen.
              if(!TTRConfiguration.getInstance().isIsServer())
              {
                  new IIEMainFrame(xmlstring).show();



                  java.awt.Toolkit tookie = java.awt.Toolkit.getDefaultToolkit();
              }else
                 showServerScreen(xmlstring.toString());
          }
      };

      Thread t = new Thread(applicationRunnable);
      t.start();
  }

  /**
   * Displays an error dialog
   */
    public static ErrorDialog showErrorDialog(String message) {
        ErrorDialog dialog = new ErrorDialog(message);
        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Puts the dialog's top-left corner, not its centre, at the screen midpoint: on 1920x1080
        // that is (960, 540), so the 460x132 dialog sits right of and below centre.
        dialog.setLocation(screenSize.width / 2, screenSize.height / 2);
        dialog.setSize(460, 132);
        dialog.setVisible(true);
        dialog.show();
        return dialog;
    }

  public boolean checkLicenseKey(){
    return false;
  }
    public static void showLoginScreen(LoginAction loginAction, NewFrameSplashScreen aLoginSplashScreen) {


        if (aLoginSplashScreen != null)
        {
            aLoginSplashScreen.dispose();
        }
        Login aLogin = new Login(loginAction);

        // Replaces the 464x300 size that the Login constructor sets.
        aLogin.setSize(464, 310);

        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();

        //Centers the frame
        java.awt.Dimension frameSize = aLogin.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }

        // Centres the clamped size: on a 1024x768 screen a 464x310 dialog lands at (280, 229).
        aLogin.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

        aLogin.setSize(frameSize.width, frameSize.height);

        // Disposing the dialog fires windowClosed and ends the JVM. A successful login hides it
        // with setVisible(false) instead, which does not fire this event.
        aLogin.addWindowListener(new WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent e) {
                System.exit(0);
            }
        });

        // When this system property is set, the dialog is never shown and the action logs in at
        // once with fixed credentials.
        if(System.getProperty("epsonuser") != null)
        {
            loginAction.login("sysadmin", "sysadmin");
        }else{
            // The modal setVisible blocks this thread until Login hides or disposes itself.
            aLogin.setModal(true);
            aLogin.setVisible(true);
        }

    }

    /**
     * Notifications from any other Observable are ignored. For an XMLRequestAction, obj is cast to
     * XMLRequestEvent outside the try, and only the menudata identifier goes on; exceptions while
     * handling the response are printed and swallowed.
     */
    public void update(Observable observable,Object obj){
    		if(observable instanceof XMLRequestAction){
    			if(logger.isDebugEnabled())
    				logger.debug(" got something from the XMLRequestAction0 - into Update");
    				//request command has completed.
    		if(((XMLRequestEvent)obj).getIdentifier().equals("menudata")){
    			try{
    	    		StringBuffer xmlstring = new StringBuffer();
                         xmlstring.delete(0,xmlstring.length());
                         xmlstring.append(((XMLRequestEvent)obj).getXML());
                         // StringTokenizer treats each character of the delimiter string on its
                         // own, so any single '%' splits: "a%%b%c" gives three tokens, a, b and c.
                         StringTokenizer st=new StringTokenizer(xmlstring.toString(), "%%");

                         		System.out.println("Token Count :"+st.countTokens());

                         		while(st.hasMoreTokens()){
                         			System.out.println(st.nextToken());;
                         		}
                         		// The whole unsplit XML goes to showApplication; the tokens above
                         		// are only printed.
                         		showApplication(xmlstring); // only valid for Menu Screen
                    		

    			}catch(Exception e){
    				e.printStackTrace();
    			}

    		}
    	}
    }
}
