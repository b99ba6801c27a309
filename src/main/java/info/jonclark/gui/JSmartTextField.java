package info.jonclark.gui;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * A text field that shows its text in a given colour.
 */
public class JSmartTextField extends JTextField
{
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     * 
     * @param text
     * @param color the colour the text is drawn in
     */
    public JSmartTextField(String text, Color color)
    {
        super(text);
        setForeground(color);
    }
}
