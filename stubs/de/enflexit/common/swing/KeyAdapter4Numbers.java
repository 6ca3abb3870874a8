/** Stand-in for a Swing helper library, which no registry serves. */
package de.enflexit.common.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

public class KeyAdapter4Numbers extends KeyAdapter {

	private boolean isFloatValue;

	/**
	 * @param isFloatValue true if one '.' may be typed into the field
	 */
	public KeyAdapter4Numbers(boolean isFloatValue) {
		this.isFloatValue = isFloatValue;
	}

	/**
	 * Consumes every typed character but digits and, for float values, the first '.' in the field.
	 */
	@Override
	public void keyTyped(KeyEvent ke) {
		char typed = ke.getKeyChar();
		if (Character.isDigit(typed)) {
			return;
		}
		if (isFloatValue && typed == '.' && ((JTextComponent) ke.getSource()).getText().contains(".") == false) {
			return;
		}
		ke.consume();
	}
}
