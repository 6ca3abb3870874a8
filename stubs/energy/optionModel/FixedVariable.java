/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel;

public class FixedVariable {

	private String variableID;

	public String getVariableID() {
		return variableID;
	}
	public void setVariableID(String variableID) {
		this.variableID = variableID;
	}
}
