/*
 * Value holder for a label, a value and a list of entries, with equality and hashing over all
 * three fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class TextListHolder {
  public String label;
  public String value;
  public List entries;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof TextListHolder)) {
      return false;
    }
    TextListHolder that = (TextListHolder) o;
    // Objects.equals treats two nulls as equal, so holders with matching null fields are equal.
    return Objects.equals(label, that.label) && Objects.equals(value, that.value) && Objects.equals(entries, that.entries);
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields that equals compares, so equal holders get equal hash codes.
    return Objects.hash(label, value, entries);
  }
}
