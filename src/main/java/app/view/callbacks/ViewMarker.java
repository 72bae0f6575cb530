package app.view.callbacks;

/**
 * Empty marker interface.
 */
public interface ViewMarker {

}
