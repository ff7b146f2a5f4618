/*
 * Builds ParameterBean maps like those a report run receives and checks that
 * ParamValidation.validateField rejects an empty mandatory value and an unparseable date, accepts
 * good date and numeric values, and records each failure in its error map under the parameter's
 * name.
 */
package com.galrafen.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Types;
import java.util.LinkedHashMap;

import org.junit.Test;

import com.galrafen.common.tools.treebuilder.util.ParameterBean;

/** Report parameters are checked before a report runs. */
public class ParamValidationTest {

    /**
     * Fills only the four properties these tests vary; type "M" marks a mandatory parameter and
     * "O" an optional one, as the expected errors show: an empty REGION fails while an empty NOTE
     * passes.
     */
    private static ParameterBean param(String name, String type, int dataType, String value) {
        ParameterBean bean = new ParameterBean();
        bean.setParamName(name);
        bean.setParamType(type);
        bean.setDataType(dataType);
        bean.setParamValue(value);
        return bean;
    }

    @Test
    public void missingMandatoryAndBadDateAreFlagged() {
        LinkedHashMap params = new LinkedHashMap();
        params.put("REGION", param("REGION", "M", Types.VARCHAR, ""));
        params.put("FROMDATE", param("FROMDATE", "M", Types.DATE, "13/45/2020"));
        params.put("NOTE", param("NOTE", "O", Types.VARCHAR, ""));
        // A plain String among the beans, which the expected error keys show produces no error
        // entry.
        params.put("reportname", "Sales");
        ParamValidation validation = new ParamValidation();
        assertFalse(validation.validateField(params));
        // The keys come in the LinkedHashMap's insertion order, so REGION precedes FROMDATE; NOTE
        // is absent because an empty optional value passes.
        assertEquals("[REGION, FROMDATE]", validation.getErrorMap().keySet().toString());
    }

    @Test
    public void validValuesPass() {
        LinkedHashMap params = new LinkedHashMap();
        params.put("FROMDATE", param("FROMDATE", "M", Types.DATE, "12/31/2020"));
        params.put("AMOUNT", param("AMOUNT", "M", Types.NUMERIC, "12.5"));
        ParamValidation validation = new ParamValidation();
        assertTrue(validation.validateField(params));
        assertTrue(validation.getErrorMap().isEmpty());
    }
}
