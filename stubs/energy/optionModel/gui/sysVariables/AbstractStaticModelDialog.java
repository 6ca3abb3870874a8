/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel.gui.sysVariables;

import java.awt.Frame;

import javax.swing.JDialog;

public abstract class AbstractStaticModelDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	protected AbstractStaticModel staticModel;

	/**
	 * Makes a modal dialog for the given static model.
	 */
	public AbstractStaticModelDialog(Frame owner, AbstractStaticModel staticModel) {
		super(owner, true);
		this.staticModel = staticModel;
	}
}
