/*
 * Describes one box over a contiguous, inclusive range of a color histogram's entries. It holds
 * the smallest and largest value of each 5-bit channel and the total pixel count of the range.
 * updateBounds recomputes all of these from the histogram, and volume turns the channel extents
 * into the box's size.
 */
package unnamed;

public final class ColorBox {
    public int bMax;
    public final int firstIndex;
    public final ColorHistogram histogram;
    public int lastIndex;
    public int population;
    public int rMax;
    public int rMin;
    public int gMin;
    public int gMax;
    public int bMin;

    /**
     * Bounds are computed at once, so the box can be used straight after construction; lastIndex
     * is mutable, and updateBounds must run again after it changes.
     */
    public ColorBox(ColorHistogram colorHistogram, int firstIndex, int lastIndex) {
        this.histogram = colorHistogram;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        updateBounds();
    }

    public final void updateBounds() {
        // The colors array holds packed colors by position, and counts is indexed by the packed
        // color value itself, not by position.
        int[] colors = (int[]) this.histogram.colors;
        int[] counts = (int[]) this.histogram.counts;
        int minRed = Integer.MAX_VALUE;
        int maxGreen = Integer.MIN_VALUE;
        int maxBlue = Integer.MIN_VALUE;
        int pixelCount = 0;
        int maxRed = Integer.MIN_VALUE;
        int minGreen = Integer.MAX_VALUE;
        int minBlue = Integer.MAX_VALUE;
        // The range is inclusive at both ends; if firstIndex is greater than lastIndex, population
        // stays 0 and every min and max keeps its starting extreme.
        for (int index = this.firstIndex; index <= this.lastIndex; index++) {
            int color = colors[index];
            pixelCount += counts[color];
            // colors are packed as 5 bits per channel
            int red = (color >> 10) & 0x1f;
            // For example, color 3239 gives red 3, green 5 and blue 7.
            int green = (color >> 5) & 0x1f;
            int blue = color & 0x1f;
            if (red > maxRed) {
                maxRed = red;
            }
            if (red < minRed) {
                minRed = red;
            }
            if (green > maxGreen) {
                maxGreen = green;
            }
            if (green < minGreen) {
                minGreen = green;
            }
            if (blue > maxBlue) {
                maxBlue = blue;
            }
            if (blue < minBlue) {
                minBlue = blue;
            }
        }
        this.rMin = minRed;
        this.rMax = maxRed;
        this.gMin = minGreen;
        this.gMax = maxGreen;
        this.bMin = minBlue;
        this.bMax = maxBlue;
        this.population = pixelCount;
    }

    public final int volume() {
        // Each extent counts both ends, so a single color has volume 1; red 2 to 5, green 0 to 0
        // and blue 1 to 2 give 4 * 1 * 2 = 8.
        return (this.rMax - this.rMin + 1) * (this.gMax - this.gMin + 1) * (this.bMax - this.bMin + 1);
    }
}
