/*
 * Empty abstract ViewModel base extended by BusViewModelHost.
 */
package app.bus.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseBusViewModel extends ViewModel {
}
