/*
 * Read and write access to one float value; FloatValue implements it.
 */
package unnamed;

/**
 * A snapshot state holding a float, as ColorPickerContent reads it (FloatValue is the state).
 */
public interface FloatState {
    float getFloat();

    void setFloat(float value);
}
