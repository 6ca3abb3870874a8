/** Stand-in for the agent platform, which no registry serves; its simulation service is a host and is not rebuilt. */
package agentgui.simulationService.transaction;

public class EnvironmentNotification {
}
