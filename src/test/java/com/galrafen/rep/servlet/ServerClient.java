package com.galrafen.rep.servlet;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.rep.net.ClientContext;

/**
 * The report client's side of the protocol, as rep.net.http.HttpXMLRequestAction speaks it to the
 * integration tests' server (system property iie.url, set by the build): the FORM sign-in
 * handshake, then Java-serialized maps posted with the session cookie.
 */
public class ServerClient {

    static final String BASE_URL = System.getProperty("iie.url", "http://localhost:8080/die/");

    /** The headers of the sign-in reply. */
    HttpURLConnection login;

    String cookie;

    static HttpURLConnection open(String resource) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(BASE_URL + resource).openConnection();
        conn.setUseCaches(false);
        return conn;
    }

    /**
     * StartServlet without a session, then j_security_check;jsessionid=... with the user and
     * password; the reply's cookie is kept for the requests that follow.
     */
    static ServerClient signIn(String user, String password) throws IOException {
        HttpURLConnection start = open("servlet/StartServlet");
        start.getInputStream().close();
        ServerClient client = new ServerClient();
        client.login = open("j_security_check;jsessionid=" + start.getHeaderField("jsessionid"));
        client.login.setDoOutput(true);
        client.login.getOutputStream().write(("j_username=" + user + "&j_password="
                + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        client.login.getInputStream().close();
        client.cookie = client.login.getHeaderField("Set-Cookie");
        return client;
    }

    /** The signed-in user's ClientContext, filled from the sign-in headers as the client fills it. */
    ClientContext context() {
        ClientContext context = ClientContext.getInstance();
        context.setUserID(login.getHeaderField("userID"));
        context.setGroupID(login.getHeaderField("groupID"));
        context.setRoleName(login.getHeaderField("roleName"));
        context.setRoleId(login.getHeaderField("RoleId"));
        return context;
    }

    /**
     * Posts the map to resource; the reply is the object the server serialized when its action
     * header starts with load, GetIIEProp, CallServerSide or ReadXML, the text otherwise.
     */
    Object post(String resource, Map request) throws Exception {
        HttpURLConnection conn = open(resource);
        conn.setRequestProperty("Cookie", cookie);
        conn.setDoOutput(true);
        ObjectOutputStream out = new ObjectOutputStream(conn.getOutputStream());
        out.writeObject(request);
        out.flush();
        byte[] reply = conn.getInputStream().readAllBytes();
        String action = String.valueOf(conn.getHeaderField("action"));
        if (action.matches("(load|GetIIEProp|CallServerSide|ReadXML).*")) {
            return new ObjectInputStream(new ByteArrayInputStream(reply)).readObject();
        }
        return new String(reply, StandardCharsets.UTF_8);
    }

    Object post(Map request) throws Exception {
        return post("servlet/TableData", request);
    }

    static ParameterBean param(String name, String value) {
        ParameterBean bean = new ParameterBean();
        bean.setParamName(name);
        bean.setParamValue(value);
        return bean;
    }

    /** The repository database the server uses (its repAppServer.properties). */
    static Connection repository() throws Exception {
        Properties props = new Properties();
        props.load(new FileInputStream("src/main/resources/repAppServer.properties"));
        return DriverManager.getConnection(props.getProperty("DATABASE_URL"), props.getProperty("DATABASE_USERNAME"),
                props.getProperty("DATABASE_PASSWORD"));
    }

    /** Loads the repository's schema and sample data afresh, as .ci/mariadb.sh does. */
    static void reloadRepository() throws Exception {
        Connection conn = repository();
        Statement stmt = conn.createStatement();
        for (String file : new String[] {"repository-schema.sql", "repository-seed.sql"}) {
            String sql = new String(Files.readAllBytes(Paths.get("src/main/resources/sql", file)), StandardCharsets.UTF_8);
            for (String statement : sql.split(";\\s*\n")) {
                if (statement.replaceAll("(?m)^--.*$", "").trim().length() > 0) {
                    stmt.execute(statement);
                }
            }
        }
        conn.close();
    }
}
