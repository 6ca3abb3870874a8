/** Stand-in for the energy option model library, which no registry serves. */
package energy.calculations;

import energy.OptionModelController;
import energy.optionModel.AbstractInterfaceFlow;
import energy.optionModel.Duration;
import energy.optionModel.EnergyFlowInWatt;
import energy.optionModel.FixedVariable;
import energy.optionModel.TechnicalInterface;
import energy.optionModel.TechnicalSystemStateEvaluation;

import java.util.List;

public abstract class AbstractOptionModelCalculation {

	/** The kinds of duration a calculation can be asked for. */
	public enum DurationType {
	}

	protected OptionModelController optionModelController;

	public AbstractOptionModelCalculation(OptionModelController optionModelController) {
		this.optionModelController = optionModelController;
	}

	/**
	 * @return the variable with the given ID, or null if there is none
	 */
	public FixedVariable getVariable(List<FixedVariable> ioList, String variableID) {
		for (FixedVariable variable : ioList) {
			if (variable.getVariableID().equals(variableID)) {
				return variable;
			}
		}
		return null;
	}

	public abstract AbstractInterfaceFlow getEnergyOrGoodFlow(TechnicalSystemStateEvaluation tsse, TechnicalInterface ti, boolean isManualConfiguration);

	public abstract EnergyFlowInWatt getEnergyFlowForLosses(TechnicalSystemStateEvaluation tsse);

	public abstract Duration getDuration(DurationType durationType, TechnicalSystemStateEvaluation tsse);
}
