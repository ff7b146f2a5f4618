package com.galrafen.iie.utils;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;
import com.galrafen.iie.engine.IIEException;
import com.galrafen.iie.engine.dao.DBCache;
import com.galrafen.iie.engine.dao.datasources.DataSourceFactory;
import com.galrafen.iie.engine.dao.datasources.SeEDataSource;
import com.galrafen.iie.ui.IIEServerConfig;
import com.galrafen.rep.net.ClientContext;
import com.galrafen.rep.util.Constants;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultListModel;

import org.apache.log4j.Logger;

/**
 * Reads the report definition that the Report Manager saves (the IIEServerConfig held by the
 * ClientContext) and runs the report's query on its data source.
 * <ul>
 * <li>input columns: the select list, each column with its functions applied in list order
 * (Sum, Avg, Min, Max and Count group the other columns; Round, Upper and Lower do not); a
 * column whose name is in parentheses is a subquery;</li>
 * <li>keys: a pair of keys sharing a join condition is a join; the keys of a table that no join
 * links are matched, one by one, with those of the first table that has keys (a composite key
 * holds several);</li>
 * <li>search conditions: the column, the condition and the search text; in the text "?" stands
 * for the value of the parameter TABLE.COLUMN and "?NAME" for the parameter NAME, a text without
 * "?" is a fixed value, and IN / NOT IN take the text as a subquery or list. Values are bound as
 * statement parameters. A condition marked "O" is left out when a value of it is missing; a
 * missing value of any other condition is an error. "Include nulls" also accepts NULL;</li>
 * <li>order by: the columns in list order;</li>
 * <li>formula table: the output columns, each a name and a column or a formula of columns.</li>
 * </ul>
 */
public class ReadIIEServerConfig {

    private static Logger logger = Logger.getLogger(ReadIIEServerConfig.class);

    /** A run-time value in a search or subquery text: "?" or "?NAME", quoted or not. */
    private static final Pattern PARAMETER = Pattern.compile("'\\?([\\w.]*)'|\\?([\\w.]*)");

    /** Stands for the value while the dialect writes a date. */
    private static final String VALUE = "\u0001";

    /** The functions that make a query grouped. */
    private static final List GROUPING = Arrays.asList(new String[] {"SUM", "AVG", "MIN", "MAX", "COUNT"});

    private IIEServerConfig config;

    public ReadIIEServerConfig() {
        config = ClientContext.getInstance().getIIEserverConfig();
    }

    /**
     * The models of the report: "SelectCols" maps "0", "1", ... to the input columns; "KeyCols",
     * "WhereCols" and "OrderByCols" list the keys, search conditions and order-by columns;
     * "Connections" holds the data sources as "DB#SCHEMA#USER#PWD".
     */
    public LinkedHashMap readIIEConfig() {
        LinkedHashMap cfg = new LinkedHashMap();
        LinkedHashMap selectCols = new LinkedHashMap();
        List inputs = list(config.getInputColModel());
        for (int i = 0; i < inputs.size(); i++) {
            selectCols.put(String.valueOf(i), inputs.get(i));
        }
        cfg.put("SelectCols", selectCols);
        cfg.put("KeyCols", list(config.getKeyColModel()));
        cfg.put("WhereCols", list(config.getWhereModel()));
        cfg.put("OrderByCols", list(config.getOrderbyModel()));
        cfg.put("Connections", config.getDatabaseConnections());
        return cfg;
    }

    /**
     * Builds the report's query from the models read by readIIEConfig and runs it with the values
     * of params (ParameterBeans by parameter name). The rows are limited to NUM_OF_ROWS_TO_FETCH
     * in the dialect of the data source. colList gets one name per column, as RulesExecutor looks
     * columns up. The result set is scrollable and also kept in the ClientContext for paging.
     */
    public ResultSet queryFormation(LinkedHashMap cfg, ArrayList colList, LinkedHashMap params) throws Exception {
        List inputs = new ArrayList(((LinkedHashMap) cfg.get("SelectCols")).values());
        ParameterBean first = (ParameterBean) inputs.get(0);
        String db = first.getParamDataBase();
        SeEDataSource dialect = DataSourceFactory.create(db);
        ArrayList<String> values = new ArrayList<String>();
        ArrayList<String> tables = new ArrayList<String>();
        ArrayList<String> select = new ArrayList<String>();
        ArrayList<String> groupBy = new ArrayList<String>();
        boolean grouped = false;
        for (int i = 0; i < inputs.size(); i++) {
            ParameterBean col = (ParameterBean) inputs.get(i);
            addTable(tables, col);
            boolean subquery = col.getParamColumnName().startsWith("(");
            String expr = subquery ? bind(col.getParamColumnName(), col, params, values, false) : ref(col);
            boolean aggregate = false;
            for (int j = 0; col.getAggregateFunc() != null && j < col.getAggregateFunc().size(); j++) {
                String function = col.getAggregateFunc().get(j).toString();
                expr = function + "(" + expr + ")";
                aggregate |= GROUPING.contains(function.toUpperCase());
            }
            select.add(expr + " AS C" + (i + 1));
            grouped |= aggregate;
            if (!aggregate && !subquery) {
                groupBy.add(expr);
            }
            colList.add(columnName(col));
        }

        ArrayList<String> where = new ArrayList<String>();
        LinkedHashMap joins = new LinkedHashMap();
        ArrayList<String> joined = new ArrayList<String>();
        LinkedHashMap tableKeys = new LinkedHashMap();
        List keys = (List) cfg.get("KeyCols");
        for (int i = 0; i < keys.size(); i++) {
            ParameterBean key = (ParameterBean) keys.get(i);
            addTable(tables, key);
            if (key.getJoinCondition() != null) {
                ParameterBean left = (ParameterBean) joins.put(key.getJoinCondition(), key);
                if (left != null) {
                    where.add(ref(left) + " = " + ref(key));
                    joined.add(table(left));
                    joined.add(table(key));
                }
            } else {
                if (!tableKeys.containsKey(table(key))) {
                    tableKeys.put(table(key), new ArrayList());
                }
                ((List) tableKeys.get(table(key))).add(ref(key));
            }
        }
        Object[] keyed = tableKeys.keySet().toArray();
        for (int i = 1; i < keyed.length; i++) {
            List base = (List) tableKeys.get(keyed[0]);
            List other = (List) tableKeys.get(keyed[i]);
            for (int j = 0; !joined.contains(keyed[i]) && j < base.size() && j < other.size(); j++) {
                where.add(base.get(j) + " = " + other.get(j));
            }
        }

        List searches = (List) cfg.get("WhereCols");
        for (int i = 0; i < searches.size(); i++) {
            ParameterBean search = (ParameterBean) searches.get(i);
            addTable(tables, search);
            String condition = condition(search, params, values, dialect);
            if (condition != null) {
                where.add(condition);
            }
        }

        ArrayList<String> orderBy = new ArrayList<String>();
        List orders = (List) cfg.get("OrderByCols");
        for (int i = 0; i < orders.size(); i++) {
            int position = inputs.indexOf(orders.get(i)) + 1;
            orderBy.add(position > 0 ? String.valueOf(position) : ref((ParameterBean) orders.get(i)));
        }

        String rows = value(params, Constants.NUM_OF_ROWS_TO_FETCH);
        rows = rows == null || rows.length() == 0 || rows.equalsIgnoreCase("all") ? "all"
                : String.valueOf(Integer.parseInt(rows.trim()));
        StringBuffer sql = new StringBuffer("SELECT ").append(dialect.rowCount(rows, db, "START"))
                .append(String.join(", ", select)).append(" FROM ").append(String.join(", ", tables));
        if (!where.isEmpty()) {
            sql.append(" WHERE ").append(String.join(" AND ", where));
        }
        if (grouped && !groupBy.isEmpty()) {
            sql.append(" GROUP BY ").append(String.join(", ", groupBy));
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        String end = dialect.rowCount(rows, db, "END");
        String query = end.length() > 0 ? "SELECT * FROM (" + sql + ") WHERE" + end : sql.toString();
        logger.info("Report query: " + query);

        PreparedStatement statement = connection(first, (Vector) cfg.get("Connections"))
                .prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        try {
            for (int i = 0; i < values.size(); i++) {
                statement.setString(i + 1, values.get(i));
            }
            ResultSet rs = statement.executeQuery();
            ClientContext.getInstance().setRsQryOutput(rs);
            return rs;
        } catch (Exception e) {
            statement.close();
            throw e;
        }
    }

    /**
     * The output columns in the order of the formula table: each output name with its bean,
     * marked as a formula unless it is one of the input columns.
     */
    public LinkedHashMap readOutputColumns() {
        LinkedHashMap outputs = new LinkedHashMap();
        ArrayList<String> inputs = new ArrayList<String>();
        List inputCols = list(config.getInputColModel());
        for (int i = 0; i < inputCols.size(); i++) {
            inputs.add(inputCols.get(i).toString().toUpperCase());
        }
        Vector rows = config.getFormulaDataVector();
        for (int i = 0; i < rows.size(); i++) {
            Vector row = (Vector) rows.get(i);
            ParameterBean bean = (ParameterBean) row.get(1);
            bean.setFormula(!inputs.contains(bean.toString().toUpperCase()));
            outputs.put(row.get(0).toString(), bean);
        }
        return outputs;
    }

    /**
     * One search condition in SQL, its values added to values; null when it is optional and a
     * value is missing.
     */
    private String condition(ParameterBean search, LinkedHashMap params, ArrayList<String> values,
            SeEDataSource dialect) throws IIEException {
        String column = ref(search);
        String op = search.getParamCondition();
        String text = search.getParamWhere();
        ArrayList<String> bound = new ArrayList<String>();
        if (text.indexOf('?') < 0 && !op.endsWith("IN")) {
            boolean quoted = text.length() > 1 && text.startsWith("'") && text.endsWith("'");
            bound.add(quoted ? text.substring(1, text.length() - 1) : text);
            text = "?";
        } else {
            text = bind(text, search, params, bound, "O".equals(search.getParamType()));
            if (text == null) {
                return null;
            }
        }
        int type = search.getDataType();
        if ((type == Types.DATE || type == Types.TIMESTAMP) && text.equals("?")) {
            // the dialect writes the date with the value as a literal, which is bound instead
            String[] date = dialect.convertToDate(VALUE, op, column).split("~~");
            int at = date[0].indexOf(VALUE);
            int from = date[0].lastIndexOf('\'', at);
            int to = date[0].indexOf('\'', at);
            String value = bound.get(0);
            String[] parts = value.split("/");
            if ("dd/mm/yyyy".equalsIgnoreCase(search.getParamFormat()) && parts.length == 3) {
                value = parts[1] + "/" + parts[0] + "/" + parts[2];
            }
            bound.set(0, date[0].substring(from + 1, to).replace(VALUE, value));
            text = date[0].substring(0, from) + "?" + date[0].substring(to + 1);
            column = date[1];
        }
        String condition = column + " " + op + " " + text;
        if (search.getParamIsNull()) {
            condition = "(" + condition + " OR " + ref(search) + " IS NULL)";
        }
        values.addAll(bound);
        return condition;
    }

    /**
     * text with each run-time value replaced by a statement parameter, whose value is added to
     * values. Returns null when a value is missing and optional is true.
     */
    private String bind(String text, ParameterBean col, LinkedHashMap params, ArrayList<String> values,
            boolean optional) throws IIEException {
        ArrayList<String> bound = new ArrayList<String>();
        Matcher m = PARAMETER.matcher(text);
        StringBuffer sql = new StringBuffer();
        while (m.find()) {
            String name = m.group(1) != null ? m.group(1) : m.group(2);
            if (name.length() == 0) {
                name = col.getParamTableName() + "." + col.getParamColumnName();
            }
            String value = value(params, name);
            if (value == null || value.length() == 0) {
                if (optional) {
                    return null;
                }
                throw new IIEException("No value for the mandatory parameter " + name);
            }
            bound.add(value);
            m.appendReplacement(sql, "?");
        }
        m.appendTail(sql);
        values.addAll(bound);
        return sql.toString();
    }

    private static String value(LinkedHashMap params, String name) {
        ParameterBean param = (ParameterBean) params.get(name);
        return param == null ? null : param.getParamValue();
    }

    /**
     * The connection to the column's data source, with the user and password that the report's
     * data sources give for its database and schema (those of dieproperties.xml when blank). An
     * Oracle schema lives in the database of dieproperties.xml, which a blank database name gives.
     */
    private static Connection connection(ParameterBean col, Vector connections) {
        String user = "";
        String password = "";
        for (int i = 0; connections != null && i < connections.size(); i++) {
            String[] parts = ((String) connections.get(i)).split("#");
            if (parts.length > 2 && parts[0].trim().equalsIgnoreCase(col.getParamDataBase())
                    && parts[1].trim().equalsIgnoreCase(col.getParamSchema())) {
                user = parts[2].trim();
                password = parts.length > 3 ? parts[3].trim() : "";
            }
        }
        return DBCache.getInstance().getConnection(col.getParamDataBase(),
                col.getParamDataBase().startsWith("ORACLE") ? "" : col.getParamSchema(), user, password);
    }

    /** The table as the FROM list names it: schema-qualified on Oracle, in the connected database otherwise. */
    private static String table(ParameterBean col) {
        return col.getParamDataBase().startsWith("ORACLE") ? col.getParamSchema() + "." + col.getParamTableName()
                : col.getParamTableName();
    }

    private static void addTable(ArrayList<String> tables, ParameterBean col) {
        if (!tables.contains(table(col))) {
            tables.add(table(col));
        }
    }

    private static String ref(ParameterBean col) {
        return col.getParamTableName() + "." + col.getParamColumnName();
    }

    /** The column's name as RulesExecutor finds it from an output bean: without its type and functions. */
    private static String columnName(ParameterBean col) {
        String name = col.toString();
        if (name.lastIndexOf("(") > 0) {
            name = name.substring(0, name.lastIndexOf("(") - 1);
        }
        for (int i = 0; col.getAggregateFunc() != null && i < col.getAggregateFunc().size(); i++) {
            name = name.replaceAll(col.getAggregateFunc().get(i) + "[(]", "");
        }
        return name;
    }

    private static List list(DefaultListModel model) {
        return model == null ? new ArrayList() : Arrays.asList(model.toArray());
    }
}
