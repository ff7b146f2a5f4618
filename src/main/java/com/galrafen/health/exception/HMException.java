/*
 * Logs a throwable by appending a separator line, the current time and its stack trace to the
 * error log found on the classpath, all during construction.
 */
package com.galrafen.health.exception;

import com.galrafen.health.util.HMConstants;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

public class HMException {

    /**
    * Creates a new HMException Object and appends the given throwable to the error log
    */
    public HMException(Throwable th) {
        try {
            // The true argument opens the file in append mode, so earlier entries are kept.
            DataOutputStream out = new DataOutputStream(new FileOutputStream(
                        (HMException.class)
                        .getResource(HMConstants.ERROR_LOG).getFile(), true));
            
            PrintStream ps = new PrintStream(out, true);
            
            Date dt = new Date();
            ps.println("********************************");
            ps.println(dt.toString());
            th.printStackTrace(ps);
            
            ps.close();
            out.close();
        }catch(Exception e) {
            // Exceptions raised while logging are printed rather than rethrown to the caller.
            e.printStackTrace();
        }
    }
}
