package com.galrafen.rep.util;

import java.io.File;

/**
 * Names and delimiters shared by the report server and its clients.
 *
 */
public interface Constants {

    /**
     * Ends each record of a text reply (column names, column types, then one per row) and
     * separates the statements of a scheduler request.
     */
    public static final String ROW_DELIMITER = "%%";

    /**
     * Ends each field of a record. The server writes "and" for any "&" in the data, so the
     * delimiter never occurs inside a value.
     */
    public static final String IIE_DELIMITER = "&&";

    /** The field delimiter of the report engine's output; the clients parse it as IIE_DELIMITER. */
    public static final String COL_DELIMITER = IIE_DELIMITER;

    /** Reply header holding the number of rows sent. */
    public static final String TOTAL_ROW_NUM = "TOTAL_ROW_NUM";

    /** Parameter naming the size of a result page. */
    public static final String NUM_OF_ROWS_TO_FETCH = "NUM_OF_ROWS_TO_FETCH";

    /** Classpath resource with the repository database settings. */
    public static final String REPAPP_SERVER_PROPERTIES_FILE = "repAppServer.properties";

    /** Folder of the Report Manager's local templates. */
    public static final String REPORT_TEMPLATE = System.getProperty("user.home") + File.separator
            + "IIE" + File.separator + "ReportTemplates";

    /** Role names as the repository database holds them. */
    public static final String ROLE_SUPERADMIN = "SUPERADMIN";
    public static final String ROLE_ADMIN = "ADMIN";
    public static final String ROLE_USER = "USER";

    /** Names of the period fields of a report pane. */
    public static final String FROM_DATE = "FROM_DATE";
    public static final String TO_DATE = "TO_DATE";

    /** Reply headers describing the drill-down tree of a report. */
    public static final String TREE_TYPE = "TREE_TYPE";
    public static final String TREE_CLICKABLE_LEVELS = "TREE_CLICKABLE_LEVELS";

    /** Parameters carrying the fields picked in the drill-down tree. */
    public static final String FIELD_FROM_TREE = "fieldfromtree";
    public static final String RETAILER_NAMES_FROM_TREE = "retailernamesfromtree";
}
