package info.jonclark.properties;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Properties file helpers.
 */
public class PropertyUtils
{
    /**
     * Loads the properties stored in a file.
     * 
     * @param fileName
     * @return the properties read from the file
     * @throws FileNotFoundException if the file is missing
     * @throws IOException if the file cannot be read
     */
    public static Properties getProperties(String fileName) throws FileNotFoundException,
            IOException
    {
        Properties prop = new Properties();
        try (FileInputStream in = new FileInputStream(fileName))
        {
            prop.load(in);
        }
        return prop;
    }
}
