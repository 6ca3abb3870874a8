/*
 * Holds a PV_DataModel as the static data of an option model and supplies the dialog that edits
 * it. The dialog reads the current PV_DataModel from here and, when there is none, stores a new
 * one back, so both work on the same instance.
 */
package valnelix.agent.photovoltaic.orientationBased;

import energy.OptionModelController;
import energy.optionModel.gui.sysVariables.AbstractStaticModel;
import energy.optionModel.gui.sysVariables.AbstractStaticModelDialog;

import java.awt.Frame;
import java.io.Serializable;

/**
 * The Class PvStaticDataModel.
 */
public class PvStaticDataModel extends AbstractStaticModel {
	
	private PV_DataModel pvDataModel;
	
	/**
	 * @param optionModelController
	 */
	public PvStaticDataModel(OptionModelController optionModelController) {
		super(optionModelController);
	}

	/* (non-Javadoc)
	 * @see energy.optionModel.gui.sysVariables.AbstractStaticModel#getNewModelDialog(java.awt.Frame)
	 */
	@Override
	public AbstractStaticModelDialog getNewModelDialog(Frame owner) {
		return new PvStaticModelDialog(owner, this);
	}
	
	/* (non-Javadoc)
	 * @see energy.optionModel.gui.sysVariables.AbstractStaticModel#getStaticDataModel()
	 */
	@Override
	public Serializable getStaticDataModel() {
		return pvDataModel ;
	}
	/* (non-Javadoc)
	 * @see energy.optionModel.gui.sysVariables.AbstractStaticModel#setStaticDataModel(java.io.Serializable)
	 */
	@Override
	public void setStaticDataModel(Serializable typeOfDataModel) {
		// Any non-null object that is not a PV_DataModel makes this cast throw ClassCastException;
		// null is stored as is.
		pvDataModel = (PV_DataModel) typeOfDataModel;
	}

	

}
