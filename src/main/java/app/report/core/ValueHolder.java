/*
 * Mutable box around one int value set at construction.
 */
package app.report.core;

public class ValueHolder {

    public int value;

    public ValueHolder(int value, String name) {
        this.value = value;
    }

}
