/*
 * Opens the SmartTest window and checks that its first content-pane component is a text field
 * showing "one" in red.
 */
package scrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import info.jonclark.gui.JSmartTextField;

import java.awt.Color;

import org.junit.Test;

/**
 * Opens the SmartTest window; needs a display.
 */
public class SmartTestTest
{
    @Test
    public void windowShowsOneInRed()
    {
        SmartTest frame = new SmartTest();
        try
        {
            assertTrue(frame.isShowing());
            JSmartTextField field = (JSmartTextField) frame.getContentPane().getComponent(0);
            assertEquals("one", field.getText());
            assertEquals(Color.RED, field.getForeground());
        } finally
        {
            // Disposing in finally closes the window even when an assertion fails.
            frame.dispose();
        }
    }
}
