/*
 * Prints one line per listed java.sql.Types constant: the padded constant name followed by its
 * integer code. It takes no input and produces no other output.
 */
package com.galrafen.rep.ui;

import java.sql.Types;

public class PrintTypes {

    /**
     * Arguments are ignored. The values come straight from the JDBC classes of the running Java
     * runtime, so the printed codes are that runtime's.
     */
    public static void main(String argv[]) {
        // Names are padded with spaces to a common width, so the dash and the code line up in one
        // column.
        System.out.println("Types.ARRAY         - " + Types.ARRAY);
        System.out.println("Types.BIGINT        - " + Types.BIGINT);
        System.out.println("Types.BINARY        - " + Types.BINARY);
        System.out.println("Types.BIT           - " + Types.BIT);
        System.out.println("Types.BLOB          - " + Types.BLOB);
        System.out.println("Types.BOOLEAN       - " + Types.BOOLEAN);

        System.out.println("Types.CHAR          - " + Types.CHAR);
        System.out.println("Types.CLOB          - " + Types.CLOB);

        System.out.println("Types.DATALINK      - " + Types.DATALINK);
        System.out.println("Types.DATE          - " + Types.DATE);
        System.out.println("Types.DECIMAL       - " + Types.DECIMAL);
        System.out.println("Types.DISTINCT      - " + Types.DISTINCT);
        System.out.println("Types.DOUBLE        - " + Types.DOUBLE);

        System.out.println("Types.FLOAT         - " + Types.FLOAT);

        System.out.println("Types.INTEGER       - " + Types.INTEGER);

        System.out.println("Types.JAVA_OBJECT   - " + Types.JAVA_OBJECT);

        System.out.println("Types.LONGVARBINARY - " + Types.LONGVARBINARY);
        System.out.println("Types.LONGVARCHAR   - " + Types.LONGVARCHAR);

        // Types.NULL is the SQL NULL type code, an ordinary int, not a Java null reference.
        System.out.println("Types.NULL          - " + Types.NULL);
        System.out.println("Types.NUMERIC       - " + Types.NUMERIC);

        System.out.println("Types.OTHER         - " + Types.OTHER);

        System.out.println("Types.REAL          - " + Types.REAL);
        System.out.println("Types.REF           - " + Types.REF);

        System.out.println("Types.SMALLINT      - " + Types.SMALLINT);
        System.out.println("Types.STRUCT        - " + Types.STRUCT);

        System.out.println("Types.TIME          - " + Types.TIME);
        System.out.println("Types.TIMESTAMP     - " + Types.TIMESTAMP);
        System.out.println("Types.TINYINT       - " + Types.TINYINT);

        System.out.println("Types.VARBINARY     - " + Types.VARBINARY);
        // The list is alphabetical and covers only the constants named here. Any other Types
        // constants are not printed.
        System.out.println("Types.VARCHAR       - " + Types.VARCHAR);

    }
}
