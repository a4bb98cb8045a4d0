/*
 * Function-like callback mapping one input object to an output.
 */
package unnamed;

public interface ZoomListener {
    Object transform(Object input);
}
