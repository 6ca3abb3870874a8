/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel;

import java.util.ArrayList;
import java.util.List;

public class TechnicalSystemState {

	/** The global time in milliseconds since the epoch. */
	private long globalTime;
	private List<FixedVariable> ioList;

	public long getGlobalTime() {
		return globalTime;
	}
	public void setGlobalTime(long globalTime) {
		this.globalTime = globalTime;
	}

	/**
	 * @return the live list of the state's variables
	 */
	public List<FixedVariable> getIOlist() {
		if (ioList == null) {
			ioList = new ArrayList<>();
		}
		return ioList;
	}
}
