/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel;

public class TechnicalInterface {
}
