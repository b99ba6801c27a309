package info.jonclark.properties;

/**
 * Thrown when properties are missing or not valid.
 */
public class PropertiesException extends Exception
{
    private static final long serialVersionUID = 1L;
}
