/*
 * Runs a single-client remote method caller. main reads a properties file, reflectively creates
 * the configured subclass and hands it the listen port. serviceClients accepts one connection and
 * reads serialized method names one by one. It invokes the matching public no-argument method on
 * the server object and writes back either the return value or the exception raised. The client
 * ends the session by sending null.
 */
package scrap;

import info.jonclark.log.LogUtils;
import info.jonclark.properties.PropertiesException;
import info.jonclark.properties.PropertyUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * One very smart server indeed.
 */
public class SmartServer<T>
{
    /**
     * The port is parsed with Integer.parseInt, so a missing or non-numeric value throws
     * NumberFormatException, which the IOException handler does not catch.
     */
    public static final String LISTEN_PORT_PROP = "listenPort";
    /**
     * Names a SmartServer subclass with a public no-argument constructor; a missing key makes
     * Class.forName fail, and the process exits.
     */
    public static final String SERVER_CLASS_PROP = "serverClass";

    private final Logger log = LogUtils.getLogger();

    /**
     * Main method.
     * 
     * @param args
     * @throws PropertiesException
     */
    public static void main(String[] args) throws PropertiesException
    {
        Properties prop = null;

        if (args.length != 1)
        {
            System.err.println("Usage: SmartServer <properties_file>");
            System.exit(1);
        }

        try
        {
            prop = PropertyUtils.getProperties(args[0]);
        } catch (FileNotFoundException e)
        {
            System.err.println("Could not find properties file: " + args[0]);
            e.printStackTrace();
            System.exit(1);
        } catch (IOException e)
        {
            System.err.println("Could not read from properties file: " + args[0]);
            e.printStackTrace();
            System.exit(1);
        }

        String listenPort = prop.getProperty(LISTEN_PORT_PROP);
        String serverClass = prop.getProperty(SERVER_CLASS_PROP);

        SmartServer server = null;
        try
        {
            // Because of the cast, a loaded class that is not a SmartServer is also reported as a
            // creation failure.
            server = (SmartServer) Class.forName(serverClass).getConstructor().newInstance();
        } catch (Exception e)
        {
            System.err.println("Could not create server class: " + serverClass);
            e.printStackTrace();
            System.exit(1);
        }
        server.serviceClients(listenPort);
    }

    /**
     * Begins waiting for clients connections.
     * 
     * @param listenPort
     */
    public void serviceClients(String listenPort)
    {
        ServerSocket server = null;

        try
        {
            // Only the first connection is served; once it ends, the method returns.
            server = new ServerSocket(Integer.parseInt(listenPort));
            Socket client = server.accept();
            ObjectInputStream in = new ObjectInputStream(client.getInputStream())
            {
                // Rejects every class except String during deserialization, so any other object
                // surfaces as ClassNotFoundException before it is built.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException,
                        ClassNotFoundException
                {
                    // clients only ever send method names
                    if (!String.class.getName().equals(desc.getName()))
                    {
                        throw new ClassNotFoundException(desc.getName());
                    }
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException,
                        ClassNotFoundException
                {
                    throw new ClassNotFoundException("proxy class");
                }
            };
            ObjectOutputStream out = new ObjectOutputStream(client.getOutputStream());
            Object obj = null;

            try
            {
                obj = in.readObject();
            } catch (ClassNotFoundException e)
            {
                // A refused first object leaves obj null, so the loop never runs and the client is
                // closed.
                out.writeObject(e);
            }

            // continue to loop while clients continue to supply methods
            boolean refused = false;
            while (obj != null)
            {
                String methodName = null;
                try
                {
                    methodName = (String) obj;
                } catch (ClassCastException cce)
                {
                    // if a most undesirable object was sent, notify the client and move to next object
                    out.writeObject(cce);
                }

                if (methodName != null && !refused)
                {
                    // if true, we know that the user has sent a legitimate method
                    try
                    {
                        // getClass() searches the public methods of the runtime subclass,
                        // inherited ones included; the null argument lists select a no-argument
                        // method.
                        Method call = getClass().getMethod(methodName, null);
                        // A void method yields null from invoke, so the client receives null.
                        out.writeObject(call.invoke(this, null));
                    } catch (Exception e)
                    {
                        // if the method does not exist, or otherwise breaks
                        out.writeObject(e);
                    }
                }

                try
                {
                    // read the next object; a refused one is answered and skipped
                    refused = false;
                    obj = in.readObject();
                } catch (ClassNotFoundException e)
                {
                    // obj still holds the previous name here; the flag stops that name from being
                    // invoked a second time on the next pass.
                    refused = true;
                    out.writeObject(e);
                }
            }

            // the user terminated (sent null), so end server
            client.close();

        } catch (IOException e)
        {
            // Any I/O failure, including a client that disconnects without sending null, ends the
            // process.
            e.printStackTrace();
            System.exit(1);
        }
    }
}
