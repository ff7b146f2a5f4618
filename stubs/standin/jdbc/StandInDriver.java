/*
 * Stand-in for the Oracle thin and the MS SQL Server JDBC drivers, backed by H2.
 * No Oracle or SQL Server runs on this machine: each database named in the URL is an H2 database
 * file (in MODE=Oracle or MODE=MSSQLServer), and the SQL Server catalogue that the metadata code
 * reads (sysdatabases, sysobjects, sysusers, SP_SPROC_COLUMNS, procedures run by name, also inside
 * SET FMTONLY ON ... OFF) is answered from H2's own catalogue.
 */
package standin.jdbc;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts the URLs that DataConnect builds:
 * <ul>
 * <li>{@code jdbc:oracle:thin:@host:port:db} with the user and password as arguments;</li>
 * <li>{@code jdbc:microsoft:sqlserver://host:port;DatabaseName=db;User=u;Password=p}.</li>
 * </ul>
 * Host and port are not used. The database {@code db} is the H2 file {@code db.mv.db} in the folder
 * given by the system property {@code standin.jdbc.dir} (default {@code $IIE_HOME/data}); the name
 * matches an existing file ignoring case, and a new database is created otherwise. The databases
 * are opened with AUTO_SERVER, so the server process and the Swing client can share one.
 * Passwords are compared ignoring case, as on the Oracle and SQL Server versions the code was
 * written for.
 */
public class StandInDriver implements Driver {

    public static final String ORACLE = "jdbc:oracle:thin:@";
    public static final String MSSQL = "jdbc:microsoft:sqlserver://";

    /**
     * Made once per database: text compared ignoring case (SQL Server's default collation) and SQL
     * Server's catalogue, as views over H2's INFORMATION_SCHEMA in the schema sys.
     */
    private static final String[] MSSQL_CATALOGUE = {
        "SET IGNORECASE TRUE",
        "CREATE SCHEMA IF NOT EXISTS dbo",
        "CREATE SCHEMA IF NOT EXISTS sys",
        "CREATE VIEW IF NOT EXISTS sys.sysdatabases AS SELECT CAST(CATALOG_NAME AS VARCHAR_IGNORECASE) AS name"
            + " FROM INFORMATION_SCHEMA.INFORMATION_SCHEMA_CATALOG_NAME",
        "CREATE VIEW IF NOT EXISTS sys.sysusers AS SELECT CAST(ROW_NUMBER() OVER (ORDER BY SCHEMA_NAME) AS SMALLINT) AS uid,"
            + " CAST(SCHEMA_NAME AS VARCHAR_IGNORECASE) AS name FROM INFORMATION_SCHEMA.SCHEMATA",
        "CREATE VIEW IF NOT EXISTS sys.sysobjects AS SELECT CAST(o.name AS VARCHAR_IGNORECASE) AS name,"
            + " CAST(ROW_NUMBER() OVER (ORDER BY u.uid, o.name) AS INT) AS id, CAST(o.xtype AS VARCHAR_IGNORECASE) AS xtype,"
            + " u.uid, CAST(o.xtype AS VARCHAR_IGNORECASE) AS type FROM"
            + " (SELECT TABLE_SCHEMA AS sch, TABLE_NAME AS name, CASE TABLE_TYPE WHEN 'VIEW' THEN 'V' ELSE 'U' END AS xtype"
            + " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE IN ('BASE TABLE', 'VIEW')"
            + " UNION SELECT ROUTINE_SCHEMA, ROUTINE_NAME, 'P' FROM INFORMATION_SCHEMA.ROUTINES) o"
            + " JOIN sys.sysusers u ON u.name = o.sch WHERE o.sch NOT IN ('INFORMATION_SCHEMA', 'sys')",
        // one row for the return value, then one per parameter, as SP_SPROC_COLUMNS gives them
        "CREATE VIEW IF NOT EXISTS sys.sp_sproc_columns AS SELECT r.ROUTINE_CATALOG AS PROCEDURE_QUALIFIER,"
            + " r.ROUTINE_SCHEMA AS PROCEDURE_OWNER, CAST(r.ROUTINE_NAME AS VARCHAR_IGNORECASE) AS PROCEDURE_NAME,"
            + " '@RETURN_VALUE' AS COLUMN_NAME, 5 AS COLUMN_TYPE, r.DATA_TYPE AS TYPE_NAME, 0 AS ORDINAL_POSITION"
            + " FROM INFORMATION_SCHEMA.ROUTINES r UNION ALL SELECT r.ROUTINE_CATALOG, r.ROUTINE_SCHEMA, r.ROUTINE_NAME,"
            + " '@' || p.PARAMETER_NAME, 1, p.DATA_TYPE, p.ORDINAL_POSITION FROM INFORMATION_SCHEMA.ROUTINES r"
            + " JOIN INFORMATION_SCHEMA.PARAMETERS p ON p.SPECIFIC_SCHEMA = r.SPECIFIC_SCHEMA AND p.SPECIFIC_NAME = r.SPECIFIC_NAME",
        "GRANT SELECT ON SCHEMA sys TO PUBLIC"
    };

    private static final Pattern SPROC_COLUMNS = Pattern.compile(
            "\\s*(?:EXEC(?:UTE)?\\s+)?SP_SPROC_COLUMNS\\s+@procedure_name\\s*=\\s*('(?:[^']|'')*')\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** A date in cast('mm/dd/yyyy ...' as datetime), SQL Server's default date order. */
    private static final Pattern MDY_DATETIME = Pattern.compile(
            "'(\\d{1,2})/(\\d{1,2})/(\\d{4})([^']*)'(\\s+as\\s+datetime)", Pattern.CASE_INSENSITIVE);

    /** "< =", "> =", "! =": SQL Server reads a comparison written with a space as one operator. */
    private static final Pattern SPACED_COMPARISON = Pattern.compile("([<>!])\\s+=");

    /** A statement parameter that the SQL casts to datetime: cast(? as datetime). */
    private static final Pattern DATETIME_PARAMETER = Pattern.compile(
            "cast\\s*\\(\\s*\\?\\s+as\\s+datetime\\b", Pattern.CASE_INSENSITIVE);

    /** A date in SQL Server's default order, mm/dd/yyyy, and what follows it. */
    private static final Pattern MDY = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4})(.*)", Pattern.DOTALL);

    /** "name args" or "EXEC name args": a procedure run by name, with its arguments. */
    private static final Pattern PROCEDURE_CALL = Pattern.compile(
            "\\s*(?:EXEC(?:UTE)?\\s+)?([\\w.]+)(?:\\s+(.*?))?\\s*;?\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * "SET FMTONLY ON statement SET FMTONLY OFF": SQL Server answers only the statement's result
     * columns. H2 has no such mode, so the statement inside is run as it is.
     */
    private static final Pattern FORMAT_ONLY = Pattern.compile(
            "\\s*SET\\s+FMTONLY\\s+ON\\s+(.*?)\\s+SET\\s+FMTONLY\\s+OFF\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static {
        try {
            DriverManager.registerDriver(new StandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && (url.startsWith(ORACLE) || url.startsWith(MSSQL));
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        boolean oracle = url.startsWith(ORACLE);
        Properties props = new Properties();
        props.putAll(info);
        String db;
        if (oracle) {
            db = url.substring(url.lastIndexOf(':') + 1);
        } else {
            db = "";
            String[] parts = url.split(";");
            for (int i = 1; i < parts.length; i++) {
                String key = parts[i].substring(0, Math.max(parts[i].indexOf('='), 0));
                String value = parts[i].substring(parts[i].indexOf('=') + 1);
                if (key.equalsIgnoreCase("DatabaseName")) {
                    db = value;
                } else if (key.equalsIgnoreCase("User") || key.equalsIgnoreCase("Password")) {
                    props.setProperty(key.toLowerCase(), value);
                }
            }
        }
        props.setProperty("password", props.getProperty("password", "").toUpperCase());

        File dir = new File(System.getProperty("standin.jdbc.dir", new File(System.getenv("IIE_HOME"), "data").getPath()));
        String[] files = dir.list();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].equalsIgnoreCase(db + ".mv.db")) {
                db = files[i].substring(0, db.length());
            }
        }
        String h2Url = "jdbc:h2:" + new File(dir, db).getAbsolutePath()
                + (oracle ? ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH"
                          : ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE")
                + ";AUTO_SERVER=TRUE";
        Connection conn = new org.h2.Driver().connect(h2Url, props);

        if (oracle) {
            // an Oracle user works in the schema of its own name
            PreparedStatement ps = conn.prepareStatement(
                    "SELECT SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = UPPER(?)");
            ps.setString(1, props.getProperty("user", ""));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                conn.setSchema(rs.getString(1));
            }
            ps.close();
            return conn;
        }
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = 'sys'");
        rs.next();
        boolean created = rs.getInt(1) > 0;
        // the first connection (the database's owner) creates the catalogue; every user reads it
        for (int i = 0; !created && i < MSSQL_CATALOGUE.length; i++) {
            stmt.execute(MSSQL_CATALOGUE[i]);
        }
        stmt.execute("SET SCHEMA dbo");
        stmt.execute("SET SCHEMA_SEARCH_PATH dbo, sys");
        stmt.close();
        return (Connection) wrap(conn, Connection.class);
    }

    /**
     * Wraps a connection so that its statements, and a statement so that the T-SQL it is given,
     * reach H2: SP_SPROC_COLUMNS reads sys.sp_sproc_columns, 'mm/dd/yyyy' datetimes are turned to
     * 'yyyy-mm-dd', comparisons written with a space lose it, and a statement H2 rejects that reads
     * "name args" is run again as "CALL name(args)". Prepared statements: see wrapPrepared.
     */
    private static Object wrap(final Object target, Class type) {
        return Proxy.newProxyInstance(StandInDriver.class.getClassLoader(), new Class[] { type },
                (proxy, method, args) -> {
                    boolean sql = type == Statement.class && args != null && args.length == 1
                            && (method.getName().equals("executeQuery") || method.getName().equals("execute"));
                    if (sql) {
                        Matcher m = SPROC_COLUMNS.matcher((String) args[0]);
                        if (m.matches()) {
                            args[0] = "SELECT * FROM sys.sp_sproc_columns WHERE PROCEDURE_NAME = " + m.group(1)
                                    + " ORDER BY ORDINAL_POSITION";
                        }
                        args[0] = MDY_DATETIME.matcher((String) args[0]).replaceAll("'$3-$1-$2$4'$5");
                    }
                    boolean prepare = type == Connection.class && method.getName().equals("prepareStatement");
                    if (sql || prepare) {
                        args[0] = SPACED_COMPARISON.matcher((String) args[0]).replaceAll("$1=");
                    }
                    try {
                        Object result = invoke(target, method, args);
                        if (prepare) {
                            return wrapPrepared((PreparedStatement) result, (String) args[0]);
                        }
                        return result instanceof Statement && method.getName().equals("createStatement")
                                ? wrap(result, Statement.class) : result;
                    } catch (SQLException e) {
                        Matcher formatOnly = FORMAT_ONLY.matcher(sql ? (String) args[0] : "");
                        Matcher call = PROCEDURE_CALL.matcher(formatOnly.matches() ? formatOnly.group(1) : sql ? (String) args[0] : "");
                        if (!call.matches()) {
                            throw e;
                        }
                        args[0] = "CALL " + call.group(1) + "(" + (call.group(2) == null ? "" : call.group(2)) + ")";
                        try {
                            return invoke(target, method, args);
                        } catch (SQLException e2) {
                            e.addSuppressed(e2);
                            throw e;
                        }
                    }
                });
    }

    /**
     * A prepared statement whose 'mm/dd/yyyy' strings, bound to parameters that its SQL casts to
     * datetime, reach H2 as 'yyyy-mm-dd' (SQL Server reads them in that order by default).
     */
    private static PreparedStatement wrapPrepared(final PreparedStatement target, String sql) {
        final Set<Integer> dates = new HashSet<Integer>();
        Matcher m = DATETIME_PARAMETER.matcher(sql);
        while (m.find()) {
            dates.add(sql.substring(0, m.start()).replaceAll("[^?]", "").length() + 1);
        }
        return (PreparedStatement) Proxy.newProxyInstance(StandInDriver.class.getClassLoader(),
                new Class[] { PreparedStatement.class }, (proxy, method, args) -> {
                    if (method.getName().equals("setString") && dates.contains(args[0]) && args[1] != null) {
                        Matcher date = MDY.matcher((String) args[1]);
                        if (date.matches()) {
                            args[1] = date.group(3) + "-" + date.group(1) + "-" + date.group(2) + date.group(4);
                        }
                    }
                    return invoke(target, method, args);
                });
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
