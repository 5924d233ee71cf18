/*
 * Computes, in closed form, the position and velocity of a damped spring heading toward
 * finalPosition, a given number of milliseconds after a start position and velocity. Overdamped,
 * critically damped and underdamped ratios each use their own formula, and the default natural
 * frequency is sqrt(1500) ≈ 38.73 rad/s.
 */
package unnamed;

public final class SpringAnimation {

  public double displacementThreshold;

  public double velocityThreshold;

  public double finalPosition;

  public double naturalFreq = 38.72983346207417;

  public double dampingRatio = 0.5;

  /**
   * Guards the one-time derivation of dampedFreq or the overdamped roots; changing naturalFreq or
   * dampingRatio afterwards has no effect until this is reset to false.
   */
  public boolean init = false;

  /**
   * ω·sqrt(1 − ζ²), e.g. 38.73 · sqrt(0.75) ≈ 33.54 rad/s at the default ratio of 0.5.
   */
  public double dampedFreq;

  /**
   * The two real roots −ζω ± ω·sqrt(ζ² − 1), set only when dampingRatio exceeds 1.
   */
  public double overDampCoeffA;

  public double overDampCoeffB;

  public final SpringState output;

  public SpringAnimation(float finalPosition) {
    output = new SpringState(0);
    this.finalPosition = finalPosition;
  }

  /**
   * Leaves finalPosition at the Double.MAX_VALUE sentinel, so update reports an error and returns
   * null until a target is set.
   */
  public SpringAnimation() {
    finalPosition = Double.MAX_VALUE;
    output = new SpringState(0);
  }

  /**
   * elapsedTime is in milliseconds and converted to seconds; the same SpringState object is
   * returned on every call, so callers must copy any values they keep.
   */
  public final SpringState update(double lastPosition, double lastVelocity, long elapsedTime) {
    if (!init) {
      if (finalPosition == Double.MAX_VALUE) {
        ErrorReporter.report("Error: Final position of the spring must be set before the animation starts");
        return null;
      }
      if (dampingRatio > 1) {
        overDampCoeffA =
          -dampingRatio * naturalFreq + (Math.sqrt(dampingRatio * dampingRatio - 1) * naturalFreq);
        overDampCoeffB =
          -dampingRatio * naturalFreq - (Math.sqrt(dampingRatio * dampingRatio - 1) * naturalFreq);
      } else {
        if (dampingRatio >= 0 && dampingRatio < 1) {
          dampedFreq = naturalFreq * Math.sqrt(1 - dampingRatio * dampingRatio);
        }
      }
      init = true;
    }
    double timeElapsed = elapsedTime / 1000.0;
    double displacement = lastPosition - finalPosition;
    double magnitude;
    double newVelocity;
    if (dampingRatio > 1) {
      double coeffA =
        (overDampCoeffB * displacement - lastVelocity) /
        (overDampCoeffB - overDampCoeffA);
      double coeffB = displacement - coeffA;
      magnitude =
        coeffA * Math.pow(Math.E, overDampCoeffA * timeElapsed) +
        coeffB * Math.pow(Math.E, overDampCoeffB * timeElapsed);
      newVelocity =
        coeffA * overDampCoeffA * Math.pow(Math.E, overDampCoeffA * timeElapsed) +
        coeffB * overDampCoeffB * Math.pow(Math.E, overDampCoeffB * timeElapsed);
    } else {
      // Critically damped: x(t) = (x0 + (ω·x0 + v0)·t)·e^(−ωt).
      if (dampingRatio == 1) {
        double rate = naturalFreq * displacement + lastVelocity;
        double envelope = rate * timeElapsed + displacement;
        magnitude = Math.pow(Math.E, -naturalFreq * timeElapsed) * envelope;
        newVelocity =
          Math.pow(Math.E, -naturalFreq * timeElapsed) * rate + magnitude * -naturalFreq;
      } else {
        // Underdamped: the displacement oscillates at dampedFreq inside an e^(−ζωt) envelope; at t
        // = 0 it returns the start values, e.g. x0 = 100 gives magnitude 100.
        double inverseDampedFreq = 1.0 / dampedFreq;
        double coeffB =
          (dampingRatio * naturalFreq * displacement + lastVelocity) * inverseDampedFreq;
        double decay = Math.pow(Math.E, -dampingRatio * naturalFreq * timeElapsed);
        magnitude =
          (Math.sin(dampedFreq * timeElapsed) * coeffB +
            Math.cos(dampedFreq * timeElapsed) * displacement) * decay;
        newVelocity =
          (Math.cos(dampedFreq * timeElapsed) * (coeffB * dampedFreq) +
            Math.sin(dampedFreq * timeElapsed) * (-dampedFreq * displacement)) * decay +
          -naturalFreq * magnitude * dampingRatio;
      }
    }
    // The computed displacement is relative to finalPosition, so it is shifted back to an absolute
    // position.
    output.value = (float) (magnitude + finalPosition);
    output.velocity = (float) newVelocity;
    return output;
  }

}
