/*
 * Holds one result value of any type in a final field.
 */
package unnamed;

public final class ProcessedResult {
    public final Object value;

    public ProcessedResult(Object value) {
        this.value = value;
    }
}
