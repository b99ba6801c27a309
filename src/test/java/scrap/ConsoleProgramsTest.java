/*
 * Checks each console program by sending System.out to an in-memory buffer before every test,
 * calling the program's main with no arguments and comparing the captured text. The real stream is
 * put back after each test, so later tests and the runner print normally.
 */
package scrap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the console programs through their own main methods and checks what they print.
 */
public class ConsoleProgramsTest
{
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void captureOutput()
    {
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOutput()
    {
        System.setOut(stdout);
    }

    @Test
    public void happyBirthdayPrintsTheGreeting()
    {
        HappyBirthday.main();
        assertEquals("happy birthday", out.toString());
    }

    @Test
    public void happyBirthday2TurnsTheLettersIntoTheGreeting()
    {
        HappyBirthday2.main();
        // Each element is one printed line, split on any line break, so the program must print
        // these fourteen letter states in this order; split drops a trailing line break.
        assertArrayEquals(new String[] { "abcdefghijklmn", "abcdefbhijklmn", "aacdefbhijklmn",
                "aacdefbhijklan", "aacdefbhijkdan", "aappefbhijkdan", "aappe bhijkdan",
                "happe bhijkdan", "happe bhijhdan", "happe biijhdan", "happe birjhdan",
                "happe birthdan", "happe birthday", "happy birthday" }, out.toString().split("\\R"));
    }

    @Test
    public void junkPrintsItsClassName()
    {
        junk.main();
        // trim lets a trailing line break pass.
        assertEquals("scrap.junk", out.toString().trim());
    }
}
