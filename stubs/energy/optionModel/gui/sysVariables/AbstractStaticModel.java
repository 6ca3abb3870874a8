/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel.gui.sysVariables;

import energy.OptionModelController;

import java.awt.Frame;
import java.io.Serializable;

public abstract class AbstractStaticModel {

	private OptionModelController optionModelController;

	public AbstractStaticModel(OptionModelController optionModelController) {
		this.optionModelController = optionModelController;
	}

	public abstract AbstractStaticModelDialog getNewModelDialog(Frame owner);

	public abstract Serializable getStaticDataModel();

	public abstract void setStaticDataModel(Serializable staticDataModel);
}
