/*
 * Converts packed colors from one RGB color space to another. The constructor builds a single 3x3
 * matrix from linear source RGB to linear destination RGB through XYZ, adding chromatic adaptation
 * when the two white points differ. transform then decodes each channel to linear values, applies
 * the matrix, re-encodes the channels for the destination and passes alpha through unchanged.
 */
package unnamed;

public final class ColorTransform extends ColorConnector {
    public final RgbColorSpace source;
    public final RgbColorSpace destination;
    public final float[] matrix;

    public ColorTransform(RgbColorSpace sourceSpace, RgbColorSpace destinationSpace) {
        super(destinationSpace, sourceSpace, destinationSpace, null);
        this.source = sourceSpace;
        this.destination = destinationSpace;
        float[] adaptation = ChromaticAdaptation.STANDARD.matrix;
        ReferenceWhite transform = sourceSpace.whitePoint;
        float[] sourceToXyz = sourceSpace.toXyz;
        ReferenceWhite transform2 = destinationSpace.whitePoint;
        float[] destinationFromXyz = destinationSpace.fromXyz;
        float[] coordinateMatrix;
        // Matching white points need no adaptation, so source-to-XYZ and XYZ-to-destination are
        // combined directly.
        if (ColorMath.matches(transform, transform2)) {
            coordinateMatrix = ColorMath.multiply3x3(destinationFromXyz, sourceToXyz);
        } else {
            float[] sourceWhiteXyz = transform.toXyz();
            float[] destinationWhiteXyz = transform2.toXyz();
            ReferenceWhite d50 = Illuminants.D50;
            float[] adapted = sourceToXyz;
            // Each side is adapted to the fixed white triple given inline, unless its white point
            // already matches D50, in which case its matrix is used unchanged.
            if (!ColorMath.matches(transform, d50)) {
                adapted = ColorMath.multiply3x3(ColorMath.adaptationMatrix(adaptation, sourceWhiteXyz, new float[]{0.964212f, 1.0f, 0.825188f}), sourceToXyz);
            }
            float[] matrix = adapted;
            adapted = destinationFromXyz;
            if (!ColorMath.matches(transform2, d50)) {
                // The destination's toXyz is adapted in the same way and then inverted, so the
                // resulting matrix maps from the adapted XYZ back to destination RGB.
                adapted = ColorMath.invert3x3(ColorMath.multiply3x3(ColorMath.adaptationMatrix(adaptation, destinationWhiteXyz, new float[]{0.964212f, 1.0f, 0.825188f}), destinationSpace.toXyz));
            }
            // The argument order matters because matrix products do not commute: the source step
            // is applied to the color first and the destination step second.
            coordinateMatrix = ColorMath.multiply3x3(adapted, matrix);
        }
        this.matrix = coordinateMatrix;
    }

    @Override
    public final long transform(long color) {
        float red = Colors.red(color);
        float green = Colors.green(color);
        float blue = Colors.blue(color);
        float alpha = Colors.alpha(color);
        // Channels arrive in the source's encoded form, so they are decoded to linear values with
        // the source transfer function before the matrix is applied.
        DoubleTransfer toLinear = this.source.toLinear;
        float linearRed = (float) toLinear.apply(red);
        float linearGreen = (float) toLinear.apply(green);
        float linearBlue = (float) toLinear.apply(blue);
        float[] values = this.matrix;
        // The matrix is stored column by column: indices 0, 3 and 6 form the first row. For
        // example, outRed = m0*r + m3*g + m6*b.
        float outRed = (values[6] * linearBlue) + ((values[3] * linearGreen) + (values[0] * linearRed));
        float outGreen = (values[7] * linearBlue) + ((values[4] * linearGreen) + (values[1] * linearRed));
        float outBlue = (values[8] * linearBlue) + ((values[5] * linearGreen) + (values[2] * linearRed));
        RgbColorSpace target = this.destination;
        DoubleTransfer fromLinear = target.fromLinear;
        // The channels are re-encoded with the destination transfer function; alpha is copied
        // through unchanged.
        return CommonFunctions.packColor((float) fromLinear.apply(outRed), (float) fromLinear.apply(outGreen), (float) fromLinear.apply(outBlue), alpha, target);
    }
}
