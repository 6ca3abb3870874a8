/** Stand-in for the energy option model library, which no registry serves. */
package energy;

import energy.optionModel.SystemVariableDefinition;
import energy.optionModel.SystemVariableDefinitionStaticModel;
import energy.optionModel.TechnicalSystem;

import java.io.Serializable;
import java.util.List;

public class OptionModelController {

	private Object controllingAgent;
	private TechnicalSystem technicalSystem;

	public Object getControllingAgent() {
		return controllingAgent;
	}
	public void setControllingAgent(Object controllingAgent) {
		this.controllingAgent = controllingAgent;
	}

	public TechnicalSystem getTechnicalSystem() {
		return technicalSystem;
	}
	public void setTechnicalSystem(TechnicalSystem technicalSystem) {
		this.technicalSystem = technicalSystem;
	}

	/**
	 * @return the definition with the given variable ID, or null if there is none
	 */
	public SystemVariableDefinition getSystemVariableDefinition(List<SystemVariableDefinition> sysVarDefs, String variableID) {
		for (SystemVariableDefinition sysVarDef : sysVarDefs) {
			if (sysVarDef.getVariableID().equals(variableID)) {
				return sysVarDef;
			}
		}
		return null;
	}

	/**
	 * @return the static data model that the definition holds
	 */
	public Serializable getStaticModelInstance(SystemVariableDefinitionStaticModel sysVarDefStaticModel) {
		return sysVarDefStaticModel.getStaticModel();
	}
}
