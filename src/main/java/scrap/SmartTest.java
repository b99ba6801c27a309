/*
 * Opens a window holding one JSmartTextField built from "one" and Color.RED.
 */
package scrap;

import info.jonclark.gui.JSmartTextField;

import java.awt.Color;

import javax.swing.JFrame;

public class SmartTest extends JFrame
{

    /**
     * Constructor
     */
    public SmartTest()
    {
        getContentPane().add(new JSmartTextField("one", Color.RED));

        // pack sizes the frame to the field before it is shown.
        pack();
        setVisible(true);
    }

    public static void main(String[] args)
    {
        new SmartTest();
    }
}
