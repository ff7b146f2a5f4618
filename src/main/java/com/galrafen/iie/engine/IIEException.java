/*
 * Checked exception carrying a message and an integer error code, which stays 0 unless the
 * two-argument constructor sets it. DBERROR is a shared message prefix for database failures.
 */
package com.galrafen.iie.engine;

public class IIEException  extends Exception
{
        private int errorCode = 0;
        public static final String DBERROR = "Database Error : ";
        /**
         * Constructor for the IIEException object
         *
         * @param argsErrorCode error code
         * @param argMessage    error message
         */
        public IIEException(int argsErrorCode ,String argMessage)
        {
                super(argMessage);
                errorCode = argsErrorCode;
        }

        public IIEException(String argMessage )
        {
                super(argMessage);
        }


        public int getErrorCode()
        {
            return errorCode;
        }

        public String getErrorMessage()
        {
                // Same text as getMessage.
                return getMessage();
        }
}
