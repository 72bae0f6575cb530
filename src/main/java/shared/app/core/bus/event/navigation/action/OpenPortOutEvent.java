package shared.app.core.bus.event.navigation.action;

/**
 * The bus event that opens the port-out screen (PortOutActivity); app.profile2.OpenPortOutRequest,
 * posted by VerifyIdCardFragment once the ID card is valid, is one.
 */
public interface OpenPortOutEvent {
}
