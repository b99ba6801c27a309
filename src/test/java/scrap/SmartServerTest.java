/*
 * Runs SmartServer.main on a background thread with a temporary properties file naming a free port
 * and the nested Greeter class, then connects as a client over object streams. Each test sends
 * objects and reads one reply per object. A method name string gets that method's result or an
 * exception, and a null or a first object that is not a string ends the server thread.
 */
package scrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts SmartServer.main on a thread and talks to it as a client.
 */
public class SmartServerTest
{
    /**
     * The server class named in the properties file.
     */
    public static class Greeter extends SmartServer<Object>
    {
        public String greet()
        {
            return "hello";
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Thread serverThread;
    private Socket socket;
    private ObjectOutputStream out;
    private ObjectInputStream in;

    @Before
    public void startServer() throws Exception
    {
        int port;
        // Port 0 makes the system pick a free port, and this socket is closed at once so the
        // server can bind to that port.
        try (ServerSocket free = new ServerSocket(0))
        {
            port = free.getLocalPort();
        }
        File props = folder.newFile("server.properties");
        try (FileWriter writer = new FileWriter(props))
        {
            writer.write("listenPort=" + port + "\nserverClass=" + Greeter.class.getName() + "\n");
        }
        serverThread = new Thread(() -> {
            try
            {
                SmartServer.main(new String[] { props.getPath() });
            } catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        serverThread.start();

        // The server thread may not be listening yet, so connecting is retried every 50 ms; the
        // 101st refusal, after about five seconds, is rethrown.
        for (int tries = 0; socket == null; tries++)
        {
            try
            {
                socket = new Socket("localhost", port);
            } catch (ConnectException e)
            {
                if (tries == 100)
                {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
        out = new ObjectOutputStream(socket.getOutputStream());
        // The stream header is flushed before the input stream is built, because the
        // ObjectInputStream constructor blocks until the peer's header arrives.
        out.flush();
        in = new ObjectInputStream(socket.getInputStream());
    }

    @After
    public void closeClient() throws Exception
    {
        socket.close();
    }

    /**
     * Sends one object and blocks for exactly one reply, so requests and replies must alternate.
     */
    private Object call(Object obj) throws Exception
    {
        out.writeObject(obj);
        out.flush();
        return in.readObject();
    }

    private void assertServerEnds() throws Exception
    {
        // Waits at most five seconds; a server thread still running then fails the test.
        serverThread.join(5000);
        assertFalse(serverThread.isAlive());
    }

    @Test
    public void answersMethodCallsUntilNull() throws Exception
    {
        assertEquals("hello", call("greet"));
        assertTrue(((String) call("toString")).contains(Greeter.class.getName()));
        assertTrue(call("noSuchMethod") instanceof NoSuchMethodException);
        out.writeObject(null);
        out.flush();
        assertServerEnds();
        // The timeout makes the read fail instead of hanging; -1 means the server closed its end.
        socket.setSoTimeout(5000);
        assertEquals(-1, socket.getInputStream().read());
    }

    @Test
    public void refusesAFirstObjectThatIsNotAString() throws Exception
    {
        assertTrue(call(Integer.valueOf(1)) instanceof ClassNotFoundException);
        assertServerEnds();
    }
}
