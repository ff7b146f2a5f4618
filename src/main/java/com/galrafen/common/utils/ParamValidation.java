package com.galrafen.common.utils;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Checks the values entered for report parameters before a report runs: a mandatory ("M")
 * parameter must have a value, a number parameter must hold a number and a date parameter must
 * match its format (MM/dd/yyyy when none is given). The messages of the last check are kept in
 * the error map, keyed by parameter name.
 *
 */
public class ParamValidation {

    private static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";

    private LinkedHashMap errorMap = new LinkedHashMap();

    /**
     * Validates a map of parameters, or a single ParameterBean.
     */
    public boolean validate(Object parameters) {
        if (parameters instanceof LinkedHashMap) {
            return validateField((LinkedHashMap) parameters);
        }
        errorMap = new LinkedHashMap();
        if (parameters instanceof ParameterBean) {
            check((ParameterBean) parameters);
        }
        return errorMap.isEmpty();
    }

    /**
     * Validates every ParameterBean of the map; other values are not parameters and are skipped.
     */
    public boolean validateField(LinkedHashMap parameters) {
        errorMap = new LinkedHashMap();
        for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() instanceof ParameterBean) {
                check((ParameterBean) entry.getValue());
            }
        }
        return errorMap.isEmpty();
    }

    public LinkedHashMap getErrorMap() {
        return errorMap;
    }

    private void check(ParameterBean bean) {
        String name = bean.getParamName();
        String value = bean.getParamValue() == null ? "" : bean.getParamValue().trim();
        if (value.length() == 0) {
            if ("M".equalsIgnoreCase(bean.getParamType())) {
                errorMap.put(name, name + " should not be empty");
            }
            return;
        }
        switch (bean.getDataType()) {
        case Types.DATE:
        case Types.TIMESTAMP:
            String format = bean.getParamFormat();
            if (format == null || format.trim().length() == 0 || format.equalsIgnoreCase("null")) {
                format = DEFAULT_DATE_FORMAT;
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            dateFormat.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            if (dateFormat.parse(value, position) == null || position.getIndex() != value.length()) {
                errorMap.put(name, name + " should be a date in the form " + format);
            }
            break;
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
        case Types.NUMERIC:
        case Types.DECIMAL:
        case Types.FLOAT:
        case Types.REAL:
        case Types.DOUBLE:
            try {
                new BigDecimal(value);
            } catch (NumberFormatException e) {
                errorMap.put(name, name + " should be a number");
            }
            break;
        default:
            break;
        }
    }
}
