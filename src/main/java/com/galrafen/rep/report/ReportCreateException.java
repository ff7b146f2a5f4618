/*
 * Signals a failure while building a report; each constructor passes its argument (nothing, a
 * message or a cause) straight to the parent exception.
 */
package com.galrafen.rep.report;

import com.galrafen.rep.exception.RepApplicationException;

/**
 * Simple exception class for Report creation problems.
 *
 */
public class ReportCreateException extends RepApplicationException {

    public ReportCreateException() {
        super();
    }

    public ReportCreateException(String s) {
        super(s);
    }

    public ReportCreateException(Exception e) {
        super(e);
    }

}
