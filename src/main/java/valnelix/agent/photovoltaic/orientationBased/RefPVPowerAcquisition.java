/*
 * Evaluation calculation that supplies the reference PV power input. updateInputMeasurement takes
 * the value from the controlling PVAgent's internal data model, or, when no agent can be obtained,
 * a random value from GlobalInfo between 0 and 15. It writes that value only into a variable whose
 * ID is PowerOfRefPV. The cost and measurement methods return null or zero.
 */
package valnelix.agent.photovoltaic.orientationBased;

import energy.GlobalInfo;
import energy.calculations.AbstractEvaluationCalculation;
import energy.optionModel.Connectivity;
import energy.optionModel.CostFunctionDataSeries;
import energy.optionModel.FixedDouble;
import energy.optionModel.FixedVariable;
import energy.optionModel.InputMeasurement;
import energy.optionModel.SystemVariableDefinition;
import energy.optionModel.TechnicalInterface;
import energy.optionModel.TechnicalSystemState;
import energy.optionModel.TechnicalSystemStateEvaluation;

/**
 * The Class RefPVPowerAcquisition.
 */
public class RefPVPowerAcquisition extends AbstractEvaluationCalculation {

	private PVAgent pvAgent;
	private PVAgent getPVAgent() {
		if (pvAgent==null) {
			// Any exception while reaching the controller or the agent leaves the field null,
			// including the ClassCastException thrown when the controlling agent is not a PVAgent,
			// so the lookup is tried again on the next call.
			try {
				pvAgent = (PVAgent) this.getOptionModelController().getControllingAgent();
				
			} catch (Exception ex) {
				// --- Not initialized yet - do nothing ------
			}
		}
		return pvAgent;
	}
	
	@Override
	public void updateInputMeasurement(TechnicalSystemState technicalSystemState, FixedVariable variableToUpdate) {

		double refPvPower = 0.0;
		if (this.getPVAgent()==null) {
			refPvPower = GlobalInfo.getRandomFloat(0.0f, 15f);
			
		} else {
			refPvPower = this.getPVAgent().getInternalDataModel().getReferencePvPower();
		}
		
		if (variableToUpdate.getVariableID().equals("PowerOfRefPV")==true) {
			FixedDouble fdRefPvPower = (FixedDouble) variableToUpdate;
			fdRefPvPower.setValue(refPvPower);
		} 
		
	}
	
	public InputMeasurement getInputMeasurement(SystemVariableDefinition sysVarDef) {
		return null;
	}
	
	public CostFunctionDataSeries getCostFunctionDataSeries(String variableID, Connectivity connectionNode) {
		return null;
	}

	
	public double getAmountCosts(TechnicalInterface technicalInterface, Connectivity connectionNode, long startTime, long endTime, double relevantValue, double avgOutputPower) {
		return 0.0;
	}
	
	@Override
	public double getStateCosts(TechnicalSystemStateEvaluation techSysStateEvaluation) {
		return 0.0;
	}
}
