/*
 * Empty abstract view model that adds nothing to BaseBusViewModel.
 */
package app.base;

import app.bus.base.BaseBusViewModel;

public abstract class BasePlainViewModel extends BaseBusViewModel {
}
