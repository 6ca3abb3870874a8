package valnelix.plugin.gui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Lets an insert or a replace through only when the field's resulting text is empty or a plain
 * decimal number: digits with at most one '.', and an exponent as in Double.toString's 1.0E7.
 */
public class NumericValueFilter extends DocumentFilter {

	@Override
	public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
		// An insert is a replace of length 0, so both paths check the same rule.
		this.replace(fb, offset, 0, text, attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		// The check is on the text the field would hold after the edit, not on the inserted piece
		// alone. Null text counts as a deletion.
		StringBuilder newText = new StringBuilder(fb.getDocument().getText(0, fb.getDocument().getLength()));
		newText.replace(offset, offset + length, text == null ? "" : text);
		// "", ".", "12." and "1.0E7" pass; "12a", "1.2.3" and "-5" fail, since '-' may only follow
		// the 'e'.
		if (newText.toString().matches("[0-9]*\\.?[0-9]*([eE]-?[0-9]*)?")) {
			super.replace(fb, offset, length, text, attrs);
		}
	}
}
