/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel;

import java.io.Serializable;

public class SystemVariableDefinitionStaticModel extends SystemVariableDefinition {

	private Serializable staticModel;

	public Serializable getStaticModel() {
		return staticModel;
	}
	public void setStaticModel(Serializable staticModel) {
		this.staticModel = staticModel;
	}
}
