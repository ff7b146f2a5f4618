package com.galrafen.rep.report;

import com.galrafen.rep.exception.RepApplicationException;

/**
 * Exception raised while a report request is executed; toXML gives the reply body.
 *
 */
public class ReportException extends RepApplicationException {

    public ReportException(String s) {
        super(s);
    }

    public ReportException(Exception e) {
        super(e);
    }

}
