package info.jonclark.log;

import java.util.logging.Logger;

/**
 * Logging helpers.
 */
public class LogUtils
{
    /**
     * Gets the logger named after the class that calls this method.
     * 
     * @return the calling class's logger
     */
    public static Logger getLogger()
    {
        return Logger.getLogger(new Throwable().getStackTrace()[1].getClassName());
    }
}
