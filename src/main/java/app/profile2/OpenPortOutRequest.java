/*
 * Implementation of OpenPortOutEvent whose instances can be posted as navigation actions.
 */
package app.profile2;

import shared.app.core.bus.event.navigation.action.OpenPortOutEvent;

public final class OpenPortOutRequest implements OpenPortOutEvent {

    public OpenPortOutRequest(String value) {
    }
}
