/*
 * Sends requests to an HTTP or HTTPS server and turns each reply into an XMLRequestEvent for this
 * object's observers. perform starts a new thread per request. The thread's ExecuteRunnable takes
 * requestLock, stores the caller's map in paramMap and calls execute. execute adds the session id
 * and cookies, posts paramMap as a serialized object, then reads a serialized ArrayList, a plain
 * text body, or a server request to sign in. When the server asks for a login, LoginAction calls
 * login, and update forwards the ArrayList that login stored. loginAndExecute runs its own sign-in
 * and data request on the caller's thread and returns the text.
 */
package com.galrafen.rep.net.http;

import com.galrafen.rep.exception.RepSystemException;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.net.XMLLoginRequest;
import com.galrafen.rep.net.XMLRequestAction;
import com.galrafen.rep.net.XMLRequestEvent;
import com.galrafen.rep.ui.IIEUIManager;
import com.galrafen.rep.ui.NewFrameSplashScreen;
import com.galrafen.rep.ui.action.LoginAction;
import javax.net.ssl.HostnameVerifier;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.log4j.Logger;


/**
 * XMLRequestActionimplementation.
 *
 */
public class HttpXMLRequestAction extends XMLRequestAction implements Observer, XMLLoginRequest
{
    /** The logger */
    private static Logger logger = Logger.getLogger(HttpXMLRequestAction.class.getName());
    /**
     * Name of the query parameter that carries the session id, added as "?jsessionid=<id>" by
     * execute and loginAndExecute.
     */
    private static String JSESSIONID ="jsessionid"; 
    /**
     * Host of the most recent login or loginAndExecute URL. It is static, so every instance shares
     * it, and it is only used in error log messages.
     */
    private static String clientmachine ="";
    
    /** The splash screen for login */
    private NewFrameSplashScreen aLoginSplashScreen;
    
    /**
     * Create a new instance.
     */
    public HttpXMLRequestAction()
    {
    }
    
    /**
     * The splash screen is kept only so execute can pass it to IIEUIManager.showLoginScreen when
     * the server asks for a login.
     */
    public HttpXMLRequestAction(NewFrameSplashScreen aLoginSplashScreen)
    {
        this.aLoginSplashScreen = aLoginSplashScreen;
        if (logger.isDebugEnabled())
        {
            if (aLoginSplashScreen == null)
                logger.debug("LoginSplash is null");
            else
                logger.debug("LoginSplash is not null");
        }
    }
    
    /**
     * Executes a given resource with a given parameter set.
     *
     * @param aResource the server resource name; never <code>null</code>.
     * @param parameterString 
     * @param xmlRequestEvent the event handed to the login action if the server asks for a login.
     */
    private String execute(String aResource, String parameterString, XMLRequestEvent xmlRequestEvent) throws RepSystemException
    {
        // Returns one of three things: the marker "arraylist" when the reply was an object, now
        // held in arraylistResult; the marker "login" when the server asked for a sign-in; or
        // otherwise the text body, with its lines joined and line breaks dropped.
        if (aResource == null)
            throw new IllegalStateException("Attempting to request a null resource");
        
        if (logger.isDebugEnabled())
            logger.debug("execute(" + aResource + ", params: " + parameterString + ")");
        
        StringBuffer response = null;
        URLConnection urlConnection = null;
        DataOutputStream dos = null;
        DataInputStream in = null;
        
        try
        {
        	// Keeps the URL without the session suffix so the automatic retry below can call
        	// execute again, and that call adds the current session id itself.
        	String requestedResource = aResource;
        	String sessionId= ClientContext.getInstance().getSessionId();
        	if(sessionId!=null){
        		aResource = aResource + "?"+JSESSIONID+"="+sessionId;
        	}
        	System.out.println("Resource is :"+aResource);
            URL url = new URL(aResource);
            urlConnection = url.openConnection();
            // The cast means only http and https URLs can be requested; any other scheme throws
            // ClassCastException, which the IOException handler does not catch.
            HttpURLConnection urlcon = (HttpURLConnection) urlConnection;
            // if https
            if (url.getProtocol().toLowerCase().equals("https")) {
                ((HttpsURLConnection)urlConnection).setHostnameVerifier(new MyHostnameVerifier());
            }
            
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches ( false );
            // Cookies saved by an earlier login are sent back, so the server can tie this request
            // to the signed-in session.
            String cookies = ClientContext.getInstance().getCookies();
            if (cookies != null)
            {
                urlConnection.setRequestProperty("Cookie", cookies);
                if (logger.isDebugEnabled())
                    logger.debug("Cookie : " + cookies);
            }
            // parameterString must not be null. Through perform it comes from mapToString, which
            // returns "" for a null map or when every value is null or "null", and then no body is
            // sent.
            if (!parameterString.equals ("") )
            {
                if (logger.isDebugEnabled())
                    logger.debug("Sending post data : " + aResource + " " + parameterString);
                urlConnection.setDoOutput(true);
                // The body is the paramMap field written by Java serialization, not
                // parameterString. The server must read a serialized Map, and paramMap must be set
                // before execute runs, as ExecuteRunnable.run does.
                ObjectOutputStream objOut = new ObjectOutputStream(urlConnection.getOutputStream());
                objOut.writeObject(paramMap);
                objOut.flush();
            }
            // Asking for the headers sends the request and reads the response status and headers,
            // so nothing more can be written to the connection after this point. The map is kept
            // for ExecuteRunnable to attach to the event.
            headerFields = urlConnection.getHeaderFields();
            logger.debug("Header Fields are :"+headerFields);
            if (headerFields.containsKey("action")){
	            // The map's value is a List of strings, so toString gives a bracketed form. An
	            // action header "loadReport" becomes "[loadReport]", which isArraylistAction
	            // matches by its "[load" prefix.
	            String headerAction = headerFields.get("action").toString();
	            System.out.println("Header field action is :"+headerAction);
	            if(isArraylistAction(headerAction)){
	            	try (InputStream ins = urlConnection.getInputStream();
	                    ObjectInputStream objIn = replyStream(ins)){
	                    System.out.println("Inputstream created");
	                    // Any failure here, including a class refused by the stream filter, comes
	                    // out as RepSystemException. The IOException handler further down does not
	                    // see it.
	                    arraylistResult =  (ArrayList)objIn.readObject();
	                    return ("arraylist");
	                }
	                catch (Exception ex){
	            		logger.error("Throwing a RepSystemException", ex);
	    				throw new RepSystemException(ex);
	                }
	            }
            }
            response = new StringBuffer();
            // A "login" header of "true" means the server wants credentials before it answers. The
            // session id the server supplies is stored first, because login builds its
            // j_security_check URL from ClientContext's session id.
            if ((urlConnection.getHeaderField("login") != null) && (urlConnection.getHeaderField("login").equals("true")))
            {
                // get the new Session id
            	String JSessionId = urlConnection.getHeaderField("jsessionid");
            	if(JSessionId!=null){
            		ClientContext.getInstance().setSessionId(JSessionId);
            	}
                 /* Invoke the Login Action */
                if (logger.isDebugEnabled())
                    logger.debug("Got a login request from the server");
                // LoginAction gets this object, the session-suffixed URL and the caller's event.
                // Registering this object as an observer lets update send the event on once the
                // sign-in has finished.
                LoginAction loginAction = new LoginAction(this,aResource, xmlRequestEvent);
                loginAction.addObserver(this);
                System.out.println("Environment variable "+System.getProperty("epsonuser"));
                if(checkLicenseKey()){
	                // Without the system property the interactive login screen is shown and this
	                // thread returns right away. With the property set, the sign-in happens here
	                // and the original request is sent again.
	                if( System.getProperty("epsonuser") == null ){
	                        IIEUIManager.showLoginScreen(loginAction, aLoginSplashScreen);
	                    }else{
	                        // variable is defined: log in as the default user
	                        loginAction.login("sysadmin","sysadmin");
	                        execute(requestedResource, parameterString, xmlRequestEvent);
	                    }
                }else{
                	System.out.println("No valid license Key");
                	System.exit(0);
                }
                // ExecuteRunnable sends no event for "login"; the event is sent from update after
                // LoginAction notifies this object.
                return ("login");
                }
            else if ((urlConnection.getHeaderField("login") != null) && (urlConnection.getHeaderField("login").equals("saml"))){
                // A "login" header of "saml" reads no body, so the StringBuffer stays empty and
                // execute returns an empty string.
                System.out.println("This is an SAML request...");
            }
            else
            {
                // DataInputStream.readLine decodes each byte as one character and drops line
                // terminators, so the returned text is one unbroken string and multi-byte
                // characters are not decoded.
                String line = null;
                in = new DataInputStream( urlConnection.getInputStream() );
                logger.debug("RoleName from response is "+urlConnection.getHeaderField("roleName"));
                while (null != ((line = in.readLine())))
                {
                    response.append(line);
                }
            }
        }catch (IOException e){
        	// On an IOException, one more attempt reads the reply as a serialized ArrayList. If
        	// that also fails, for example because urlConnection is still null after a bad URL,
        	// the original IOException is wrapped and thrown, not the second error.
        	try (ObjectInputStream objIn = replyStream(urlConnection.getInputStream())){
        		arraylistResult=  (ArrayList)objIn.readObject();
    			return("arraylist");
    		}catch(Exception ex){
    			logger.error("Throwing a RepSystemException", e);
        		throw new RepSystemException(e);
    		}
        }
        finally
        {
            // Only the text-reading stream is ever assigned in execute. Close failures are logged
            // and not rethrown, so they cannot hide the method's result.
            try
            {
                if (dos != null)
                    dos.close();
            }
            catch(IOException e)
            {
                dos = null;
                logger.error(e.getMessage(), e);
            }
            try
            {
                if (in != null)
                    in.close();
            }
            catch(IOException e)
            {
                in = null;
                logger.error(e.getMessage(), e);
            }
        }
        
        if (response == null)
            return "<empty></empty>";
        
        if (logger.isDebugEnabled())
        {
            ClientContext instance = ClientContext.getInstance();
            logger.debug("Rolename from Clientcontext :" +instance.getRoleName());
         	logger.debug("execute() returning string: " + response.toString().length());
        }
            
        return response.toString();
    }
    
    /** The actions whose reply is a serialized ArrayList, not text (headerAction as "[action]"). */
    /**
     * Object replies hold the project's own classes in JDK and Swing containers, with JFreeReport
     * alignments; a class from anywhere else is refused before it is read.
     */
    private static ObjectInputStream replyStream(InputStream in) throws IOException {
        // A class the filter rejects makes readObject throw InvalidClassException, which is an
        // IOException, before any object of that class is built.
        ObjectInputStream objIn = new ObjectInputStream(in);
        objIn.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;javax.swing.**;com.galrafen.**;org.jfree.**;!*"));
        return objIn;
    }

    /**
     * Expects the bracketed toString form of the header's value list. The prefixes match only at
     * the start, so "[loadTable]" matches and "loadTable" without brackets does not.
     */
    private static boolean isArraylistAction(String headerAction){
        return headerAction.startsWith("[load") ||  headerAction.startsWith("[GetElements") || headerAction.startsWith("[GetIIEProp") || headerAction.startsWith("[CallServerSide") || headerAction.startsWith("[ReadXML");
    }

    public boolean checkLicenseKey(){
    	boolean valid=false;
    	valid=true;
		return valid;
    }
    
    
    
    /**
     * Executes a given resource with a given parameter set. The result is
     * sent to the observers in an <code>XMLRequestEvent</code> built from
     * <code>xmlResultToProcess</code>.
     *
     * @param aResource the server resource name; never <code>null</code>.
     * @param parameterMap 
     * @param xmlResultToProcess
     */
    public void perform(String aResource, Map parameterMap, Object xmlResultToProcess)
    {
    	// The event wraps the caller's object so observers can match the reply to their request.
    	XMLRequestEvent xmlRequestEvent = new XMLRequestEvent(xmlResultToProcess);
        // Each call starts a new thread, so perform returns at once and observers are notified on
        // that worker thread. Concurrent calls queue on requestLock in no guaranteed order.
        new Thread(new ExecuteRunnable (aResource, parameterMap, xmlRequestEvent)).start();
    }
    
    private String mapToString(Map parameterMap)
    {
        // Builds "key=value" pairs joined by '&'. For example {reportname=BalanceSheet} gives
        // "reportname=BalanceSheet". Entries whose value is null or equals the string "null" are
        // left out.
        if(parameterMap==null){
           if (logger.isDebugEnabled())
            logger.debug("parameter is null");
            return ""; 
        }
        StringBuffer stBuff = new StringBuffer();
        logger.debug("parameterMap size in XMlRequest is:"+parameterMap.size());
        Iterator iter = parameterMap.entrySet().iterator();
        while (iter.hasNext())
            {
                Map.Entry mapEntry = (Map.Entry)iter.next();
                Object keyval = mapEntry.getValue(); 
                if(keyval!=null && !keyval.equals("null")){
                logger.debug("Keyvalue ="+keyval);
                stBuff.append(mapEntry.getKey());
                stBuff.append("=");
                stBuff.append(keyval);
                // The separator depends on whether another entry follows, not on whether that
                // entry is kept.
                if (iter.hasNext())
                {
                    stBuff.append( '&' );
                }
            }
        }
        return stBuff.toString();
    }

    
    /**
     * Runs one test request for the report module on the caller's thread and prints the reply. Any
     * exception is only printed.
     */
    public void callReport() {

        
        String trustFileName=null;
        Properties systemProperties;
        Properties properties = new Properties();
        
        systemProperties = System.getProperties(); 
         
        try {
            // IIE.properties must be on the classpath, with TRUSTSTORE naming the trust store
            // resource and KEYSTORE_PASSWORD its password.
            try (java.io.InputStream propStream = getClass().getResourceAsStream("/IIE.properties")) { properties.load(propStream); }
            trustFileName = getClass().getResource("/"+ properties.getProperty("TRUSTSTORE")).toString();
            // Cuts the resource URL at its first '/', so "file:/a/b.jks" becomes "a/b.jks".
            System.setProperty("javax.net.ssl.trustStore", trustFileName.substring(trustFileName.indexOf("/")+1 ));
            System.setProperty("javax.net.ssl.trustStorePassword", properties.getProperty("KEYSTORE_PASSWORD"));
            // This second pair of settings replaces the first, so the trust store in effect is the
            // file of that name in the user's home directory.
            trustFileName =  systemProperties.getProperty("user.home")+File.separator+ properties.getProperty("TRUSTSTORE");
            System.setProperty("javax.net.ssl.trustStore", trustFileName);
            System.setProperty("javax.net.ssl.trustStorePassword", properties.getProperty("KEYSTORE_PASSWORD"));
            // Setting this property makes execute answer a server login request by signing in
            // directly and retrying, with no login screen.
            System.setProperty("epsonuser","sysadmin");
                    
            // test functionality of Report Module
            Map map = new HashMap();
            map.put("reportname", "BalanceSheet");
            XMLRequestEvent xevent = new XMLRequestEvent("test");
            // The request goes to a fixed local HTTPS address. The string made from the map only
            // decides whether a body is sent.
            String response=this.execute("https://localhost/die/servlet/TableData", mapToString(map), xevent);
            System.out.println(response);
            
        } catch(Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Signs in with J2EE form authentication and copies the identity from the response headers
     * into ClientContext. It returns the reply text, or "<empty></empty>" if no reply was read.
     * LoginAction reaches this method through the XMLLoginRequest interface.
     */
    public String login(String aResource,String userName, String password) throws RepSystemException
    {
        if (logger.isDebugEnabled())
            logger.debug("login(" + aResource + ")");
        
        URLConnection urlConnection = null;
        DataOutputStream dos = null;
        DataInputStream in = null;
        StringBuffer response = null;
        try
        {
            // The context is marked invalid first, so a failed sign-in leaves it invalid and
            // update will not forward anything.
            ClientContext.getInstance().setIsValid(false);
            // use J2EE's default form authentication
            aResource = aResource.substring(0, aResource.lastIndexOf("/")+1);
            aResource = aResource + "j_security_check;jsessionid=" + ClientContext.getInstance().getSessionId();
            URL url = new URL(aResource);
            clientmachine=url.getHost();
            System.out.println("Openiong connection :"+url.toString());
            urlConnection = url.openConnection();
            // if https
            if (url.getProtocol().toLowerCase().equals("https")) {
                ((HttpsURLConnection)urlConnection).setHostnameVerifier(new MyHostnameVerifier());
            }
            
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            // Getting the output stream makes the request a POST, so the credentials go in the
            // body as form fields.
            dos = new DataOutputStream(urlConnection.getOutputStream());
            if (logger.isDebugEnabled())
                logger.debug("j_username=" + userName + "&j_password=****");
            // Only the user name is URL-encoded; the password is written as given.
            dos.writeBytes("j_username=" + URLEncoder.encode(userName, "UTF-8") + "&j_password=" + password);
            dos.flush();
            
            String line = null;
            in = new DataInputStream(urlConnection.getInputStream());
            response = new StringBuffer();
            // after the sign-in the server answers the request that asked for it; update() hands
            // an object reply on as execute() does
            arraylistResult = isArraylistAction(String.valueOf(urlConnection.getHeaderFields().get("action"))) ? (ArrayList) replyStream(in).readObject() : null;
            // When no action header is present, String.valueOf turns the missing list into "null",
            // which does not match, so arraylistResult becomes null. Any bytes left after the
            // object are still read as text below.
            while (null != ((line = in.readLine())))
            {
                response.append(line);
            }

            logger.debug("Response from Server is :"+response.toString());
            // getHeaderField returns only the last Set-Cookie value, so a single cookie string is
            // stored and sent back by later requests.
            String cookie = urlConnection.getHeaderField("Set-Cookie");
            logger.debug("URLConnection cookie :"+urlConnection.getHeaderField("Set-Cookie"));
            if (logger.isDebugEnabled())
                logger.debug("login() Set-Cookie in Headers "+ cookie);
            ClientContext.getInstance().setCookies(cookie);
            // The server reports a failed sign-in through an "error" header. When that header is
            // absent, the sign-in counts as successful.
            String strError = urlConnection.getHeaderField("error");
            if (logger.isDebugEnabled())
                logger.debug("login() error in Header : "+ strError );

                if (strError == null)
                {
                    logger.info("urlConnection.getHeaderField:"+urlConnection.getHeaderFields());
                    ClientContext context = ClientContext.getInstance();
                    if(logger.isDebugEnabled())
                    	logger.debug("Got Client Instance Successfully");
                    // isValid turns true only here. update checks this flag before sending the
                    // stored event to observers.
                    context.setIsValid(true);
                    context.setUserName(userName);
                    context.setPassword(password);
                    context.setRoleName(urlConnection.getHeaderField("roleName"));
                    logger.debug("RoleName from header field is :"+urlConnection.getHeaderField("roleName"));
                    context.setEmailAddress(urlConnection.getHeaderField("emailAddress"));
                    context.setGroupID(urlConnection.getHeaderField("groupID"));
                    context.setGroupName(urlConnection.getHeaderField("groupName"));
                    context.setUserID(urlConnection.getHeaderField("userID"));
                    context.setRoleId(urlConnection.getHeaderField("RoleId"));
                    context.setRoleName(urlConnection.getHeaderField("roleName"));
                    logger.debug("Group Name from header field is :"+urlConnection.getHeaderField("groupName"));
                    String accessMsg = "Username : " +userName+" accessed on "+new Date().toGMTString()+" from "+url.getHost();
                    logger.info(accessMsg);
                }
                else{
                    logger.debug("Error in setting the Header fields");
                }
        }catch(IOException | ClassNotFoundException e){
        	// Reached on a connection, stream or deserialization failure. The caller receives the
        	// failure as RepSystemException.
        	System.out.println("jsessionid"+urlConnection.getHeaderField("jsessionid"));
        	logger.error("Error from Client Machine Name"+clientmachine+"\n"+e.getMessage(), e);
            throw new RepSystemException(e);
          }
        finally
        {
            try
            {
                if (dos != null)
                    dos.close();
            }
            catch(IOException e)
            {
                dos = null;
                logger.error(e.getMessage(), e);
            }
            try
            {
                if (in != null)
                    in.close();
            }
            catch(IOException e)
            {
                in = null;
                logger.error(e.getMessage(), e);
            }
        }
        
        // response is still null only if the exception path was taken, and that path throws, so in
        // practice the reply text is returned.
        if (response == null)
            return "<empty></empty>";
        
        if (logger.isDebugEnabled())
            logger.debug("login() return: " + response.toString());
            
        return response.toString();
    }
    
    
    /**
     * Signs in and fetches TableData in one call on the caller's thread, without LoginAction or
     * observers. It returns the TableData text, or "No data found" when the server does not ask
     * for a login or any IOException occurs.
     */
    public String loginAndExecute(String aResource,LinkedHashMap paramMap, String userName,String password) {
        URLConnection urlConnection = null;
        DataOutputStream dos = null;
        DataInputStream in = null;
        StringBuffer response = null;
        String resource=aResource;
        try
        {
            String sessionId=null;
            String trustFileName=null;
            Properties systemProperties;
            Properties properties = new Properties();
            systemProperties = System.getProperties(); 
             
                // The trust store settings match callReport: the home-directory path is the one
                // that stays in effect.
                try (java.io.InputStream propStream = getClass().getResourceAsStream("/IIE.properties")) { properties.load(propStream); }
                trustFileName = getClass().getResource("/"+ properties.getProperty("TRUSTSTORE")).toString();
                System.setProperty("javax.net.ssl.trustStore", trustFileName.substring(trustFileName.indexOf("/")+1 ));
                System.setProperty("javax.net.ssl.trustStorePassword", properties.getProperty("KEYSTORE_PASSWORD"));
                trustFileName =  systemProperties.getProperty("user.home")+File.separator+ properties.getProperty("TRUSTSTORE");
                System.setProperty("javax.net.ssl.trustStore", trustFileName);
                System.setProperty("javax.net.ssl.trustStorePassword", properties.getProperty("KEYSTORE_PASSWORD"));
                // copy the bundled trust store into the user's home directory
                try (InputStream in1 = getClass().getResourceAsStream("/"+ properties.getProperty("TRUSTSTORE"))) {
                // The trust store file in the home directory is created if it is missing and
                // overwritten if it exists, so it always matches the bundled copy.
                File f = new File(systemProperties.getProperty("user.home")+File.separator+ properties.getProperty("TRUSTSTORE"));
                f.createNewFile();
                try (FileOutputStream fo = new FileOutputStream(f)) {
                String strOutput =  new String();
                int c=0;
                if (in1 != null){ 
	                // Copies one byte at a time. read returns 0 to 255, and write keeps the low
	                // eight bits, so the bytes are copied unchanged.
	                while ( ( c = in1.read() ) != -1)
	                    fo.write(((char)c));
                } else {
                	// If the bundled store is missing, the user sees an error and an empty file is
                	// left in the home directory, but the method goes on.
                	IIEUIManager.showErrorDialog("Certificate file is missing in the resource ..Please contact System Admin.");
                	logger.error("input read from cacerts is null");
                }
                }
                }
            
            // As in login, the context stays invalid unless the sign-in below succeeds.
            ClientContext.getInstance().setIsValid(false);
            // BASE_URL must end with '/', since "servlet/StartServlet" is appended directly. A
            // missing BASE_URL gives "nullservlet/StartServlet", which fails as a malformed URL
            // and ends in "No data found".
            URL url = new URL(properties.get("BASE_URL")+"servlet/StartServlet");
            clientmachine = url.getHost();
            System.out.println("Openiong connection :"+url.toString());
            urlConnection = url.openConnection();
            System.out.println("Opened connection :"+url.toString()+" protocol "+url.getProtocol());
            System.out.println(urlConnection.getClass().toString());
            // An HttpsURLConnection takes this first branch and gets MyNewHostnameVerifier. For a
            // plain HTTP connection the last branch is reached, its https check is false, and
            // nothing is set.
            if (urlConnection instanceof HttpsURLConnection) {
                System.out.println("Came to else");
                if (url.getProtocol().toLowerCase().equals("https")) {
                    HttpsURLConnection httpsurl = (HttpsURLConnection)urlConnection;
                    httpsurl.setHostnameVerifier(new MyNewHostnameVerifier());
                }
            } else if (urlConnection instanceof HttpsURLConnection){
                System.out.println("Came to third if ");
                if (url.getProtocol().toLowerCase().equals("https")) {
                    HttpsURLConnection httpsurl = (HttpsURLConnection)urlConnection;
                    httpsurl.setHostnameVerifier(new MyHostnameVerifier());
                }
            } else if (!(urlConnection instanceof HttpsURLConnection)) {
                System.out.println("First If statement");
                if (url.getProtocol().toLowerCase().equals("https")) {
                    HttpsURLConnection httpsurl = (HttpsURLConnection)urlConnection;
                    httpsurl.setHostnameVerifier(new MyHostnameVerifier());
                }
            } 
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            System.out.println("Opening DataOutputStream");
            // Opening the output stream makes the request a POST with an empty body.
            dos = new DataOutputStream(urlConnection.getOutputStream());
            System.out.println("DataOutputStream Opened");
            // Reading the headers sends that empty POST and reads the server's reply headers.
            System.out.println("getHeaderFields "+urlConnection.getHeaderFields());
            // Only a "login" header of "true" leads to the sign-in and data request. Any other
            // reply skips the whole block and returns "No data found".
            if ((urlConnection.getHeaderField("login") != null) && (urlConnection.getHeaderField("login").equals("true"))){
                // get the new Session id
                sessionId = urlConnection.getHeaderField("jsessionid");
                if(sessionId!=null){
                    ClientContext.getInstance().setSessionId(sessionId);
                }
                
                 /* Invoke the Login Action */
                if (logger.isDebugEnabled())
                    logger.debug("Got a login request from the server");
                    
                // use J2EE's default form authentication
                aResource = aResource.substring(0, aResource.lastIndexOf("/")+1);
                // The form-authentication URL comes from the caller's aResource, not from
                // BASE_URL, using the session id just stored.
                aResource = aResource + "j_security_check;jsessionid=" + ClientContext.getInstance().getSessionId();
                  url = new URL(aResource);
                urlConnection = url.openConnection();
                System.out.println("Opened connection for Login :"+url.toString());
                if (!(urlConnection instanceof HttpsURLConnection)){
                    if (url.getProtocol().toLowerCase().equals("https")) {
                        HttpsURLConnection httpsurl = (HttpsURLConnection)urlConnection;
                        httpsurl.setHostnameVerifier(new MyHostnameVerifier());
                    }
                } else {
                    System.out.println("Came to else");
                    if (url.getProtocol().toLowerCase().equals("https")) {
                        HttpsURLConnection httpsurl = (HttpsURLConnection)urlConnection;
                        httpsurl.setHostnameVerifier(new MyNewHostnameVerifier());
                    }
                }
                
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setUseCaches(false);
                System.out.println("About to Loginj_security_check;j_username="+userName+"&j_password=****");
                // A second connection needs its own output stream. This one carries the
                // credentials the same way login sends them.
                dos = new DataOutputStream(urlConnection.getOutputStream());
                
                dos.writeBytes("j_username=" + URLEncoder.encode(userName, "UTF-8") + "&j_password=" + password);
                dos.flush();
                System.out.println("login request sent :");
                String line = null;
                in = new DataInputStream(urlConnection.getInputStream());
                response = new StringBuffer();
                while (null != ((line = in.readLine())))
                {
                    response.append(line);
                }

                logger.debug("Response from Server after login is :"+response.toString());
                String cookie = urlConnection.getHeaderField("Set-Cookie");
                logger.debug("URLConnection cookie :"+urlConnection.getHeaderField("Set-Cookie"));
                if (logger.isDebugEnabled())
                    logger.debug("login() Set-Cookie in Headers "+ cookie);
                ClientContext.getInstance().setCookies(cookie);
                String strError = urlConnection.getHeaderField("error");
                if (logger.isDebugEnabled())
                    logger.debug("login() error in Header : "+ strError );

                    // Unlike login, this block does not set RoleId, and the data request below is
                    // sent whether or not the error header was present.
                    if (strError == null)
                    {
                        logger.info("urlConnection.getHeaderField:"+urlConnection.getHeaderFields());
                        ClientContext context = ClientContext.getInstance();
                        if(logger.isDebugEnabled())
                            logger.debug("Got Client Instance Successfully");
                        context.setIsValid(true);
                        context.setUserName(userName);
                        context.setPassword(password);
                        context.setRoleName(urlConnection.getHeaderField("roleName"));
                        logger.debug("RoleName from header field is :"+urlConnection.getHeaderField("roleName"));
                        context.setEmailAddress(urlConnection.getHeaderField("emailAddress"));
                        context.setGroupID(urlConnection.getHeaderField("groupID"));
                        context.setGroupName(urlConnection.getHeaderField("groupName"));
                        context.setUserID(urlConnection.getHeaderField("userID"));
                        logger.debug("Group Name from header field is :"+urlConnection.getHeaderField("groupName"));
                        String accessMsg = "Username : " +userName+" accessed on "+new Date().toGMTString()+" from "+url.getHost();
                        logger.info(accessMsg);
                    }
                // The data request goes to BASE_URL with the session id from StartServlet's
                // header, using the same "?jsessionid=" form as execute.
                resource=(String)properties.get("BASE_URL")+"servlet/TableData";
                if(sessionId!=null){
                    resource = resource + "?"+JSESSIONID+"="+sessionId;
                }

                url = new URL(resource);
                clientmachine=url.getHost();
                System.out.println("Openiong connection :"+url.toString());
                urlConnection = url.openConnection();
                if (!(urlConnection instanceof HttpsURLConnection)){
                    if (url.getProtocol().toLowerCase().equals("https")) {
                        HttpsURLConnection httpsurl = (HttpsURLConnection)urlConnection;
                        httpsurl.setHostnameVerifier(new MyHostnameVerifier());
                    }
                } else {
                    System.out.println("Came to else");
                    if (url.getProtocol().toLowerCase().equals("https")) {
                        HttpsURLConnection httpsurl = (HttpsURLConnection)urlConnection;
                        httpsurl.setHostnameVerifier(new MyNewHostnameVerifier());
                    }
                }
                
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setUseCaches ( false );
                String cookies = ClientContext.getInstance().getCookies();
                if (cookies != null)
                {
                    urlConnection.setRequestProperty("Cookie", cookies);
                }
     
                System.out.println("Opening DataOutputStream for Object OutptStream");
                // The caller's LinkedHashMap is sent as a serialized object, the same body format
                // execute sends.
                ObjectOutputStream objOut = new ObjectOutputStream(urlConnection.getOutputStream());
                objOut.writeObject(paramMap);
                objOut.flush();            
                
                line = null;
                in = new DataInputStream(urlConnection.getInputStream());
                response = new StringBuffer();
                while (null != ((line = in.readLine())))
                {
                    response.append(line);
                }

                logger.debug("Response from Server after login is :"+response.toString());
                
                // This text is read line by line, so a serialized reply would come back as
                // undecoded bytes in the string.
                return response.toString();
                }
            
        }catch (IOException e){
            // The exception is logged and not thrown, so every failure shows up to the caller only
            // as "No data found".
            logger.error("Error from Client Machine Name"+clientmachine+"\n"+e.getMessage(), e);
            if (urlConnection != null)
        	System.out.println("jsessionid"+urlConnection.getHeaderField("jsessionid"));
        }
        finally
        {
            try
            {
                if (dos != null)
                    dos.close();
            }
            catch(IOException e)
            {
                dos = null;
                logger.error(e.getMessage(), e);
            }
            try
            {
                if (in != null)
                    in.close();
            }
            catch(IOException e)
            {
                in = null;
                logger.error(e.getMessage(), e);
            }
        }
        
        return "No data found";
    }
    
    /**
     * LoginAction notifies this object after its sign-in. arg must be the XMLRequestEvent that
     * execute handed to LoginAction, or the cast throws ClassCastException.
     */
    public void update(Observable ob, Object arg)
    {  
        // The event is sent only when login marked the context valid. A failed sign-in sends no
        // event at all.
        if ((ob instanceof LoginAction) && (ClientContext.getInstance().isValid()))
        {
            XMLRequestEvent xmlRequestEvent = (XMLRequestEvent) arg;
            // Attaches the ArrayList that login read from the reply to the original request, or
            // null if that reply was not an object action.
            xmlRequestEvent.setArraylistObject(arraylistResult);
            setChanged();
            notifyObservers(xmlRequestEvent);
        }
    }
    /**
     * Delegates to the default hostname verifier, so the host name is checked as it would be with
     * no verifier set. loginAndExecute sets this verifier on HttpsURLConnection instances.
     */
    private class MyNewHostnameVerifier implements HostnameVerifier {
        public boolean verify(String hostname, SSLSession sslsession){
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslsession);
        }
    }
    /**
      * A private MyHostnameVerifier class.
      */
    private class MyHostnameVerifier implements javax.net.ssl.HostnameVerifier {
        /**
         * Delegates every check to the default verifier, so results match the platform's default
         * behavior.
         */
        public boolean verify(String hostname, SSLSession sslsession){
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslsession);
        }
    }
    
    /**
     * Carries one perform call's resource, map and event onto the worker thread and turns
     * execute's result into an observer notification.
     */
    private class ExecuteRunnable implements Runnable
    {
        private String resource;
        private Map parameterMap;
        private XMLRequestEvent xmlRequestEvent;
        
        public ExecuteRunnable(String aResource, Map aParameterMap, XMLRequestEvent anXmlRequestEvent)
        {
            resource = aResource;
            parameterMap = aParameterMap;
            xmlRequestEvent = anXmlRequestEvent;
        }
        
        /**
         * The synchronized modifier locks only this runnable. Requests from different threads are
         * kept apart by requestLock.
         */
        public synchronized void run()
        {
          synchronized (requestLock)
          {
            // execute writes paramMap as the request body, so paramMap must be set first, inside
            // the same lock, before execute runs.
            paramMap = parameterMap;
            try
            {
                logger.debug("Calling run method... Map size is :");
                String xml =execute(resource , mapToString(parameterMap), xmlRequestEvent);
                // The markers from execute choose how to fill the event: the "arraylist" marker
                // attaches the list and headers, and any other text except "login" becomes the
                // event's XML.
                if (xml.equals("arraylist") ){
	        		xmlRequestEvent.setArraylistObject(arraylistResult);
	        		xmlRequestEvent.setHeaderFields(headerFields);
	                setChanged();
	                notifyObservers(xmlRequestEvent);
                }else if(xml.equals("login")){
                	System.out.println("UserName :"+ClientContext.getInstance().getUserName());
                }else{
	                xmlRequestEvent.setXML(xml);
	                xmlRequestEvent.setHeaderFields(headerFields);
	                setChanged();
	                notifyObservers(xmlRequestEvent);
                }
            }
            catch(RepSystemException e)
            {
                // Failures still reach the observers, carried on the same event, so a waiting
                // caller always gets a notification unless a login is pending.
                xmlRequestEvent.setRepSystemException(e);
                setChanged();
                notifyObservers(xmlRequestEvent);
            }
          }
        }
    }
    
    /** One request at a time uses the fields below; the observable's own lock stays free. */
    private final Object requestLock = new Object();
    /**
     * Headers from the most recent execute, copied onto the event. login and loginAndExecute do
     * not change this field.
     */
    private Map headerFields;
    /**
     * Body for the next execute, set by ExecuteRunnable.run while it holds requestLock.
     */
    private Map paramMap;
    /**
     * Written by execute and login, and read by ExecuteRunnable and update. A reply that is not an
     * object leaves the earlier value from execute in place.
     */
    private ArrayList arraylistResult;
    
}
