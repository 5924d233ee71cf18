/*
 * Value holder for a text, a long selection, a TextClassification and a list of icons, with
 * field-wise equality, hashing and a string form.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Objects;

public final class TextClassificationResult {
    public final CharSequence text;
    public final long selection;
    public final TextClassification textClassification;
    public final ArrayList icons;

    public TextClassificationResult(CharSequence text, long selection, TextClassification textClassification, ArrayList icons) {
        this.text = text;
        this.selection = selection;
        this.textClassification = textClassification;
        this.icons = icons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Text and classification are compared through Objects.equals and selection through vt2.b.
            // Icons use equals, so icons must not be null.
            return obj instanceof TextClassificationResult && Objects.equals(this.text, ((TextClassificationResult) obj).text) && vt2.b(this.selection, ((TextClassificationResult) obj).selection) && Objects.equals(this.textClassification, ((TextClassificationResult) obj).textClassification) && this.icons.equals(((TextClassificationResult) obj).icons);
        } else {
            // A comparison with the same instance succeeds without checking any fields.
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // hashCode requires text, textClassification and icons to be non-null, because each is
        // dereferenced directly.
        int result = this.text.hashCode() * 31;
        int ignored = vt2.c;
        // The selection is mixed in through sj2.d, which receives the running result, 31 and the
        // selection.
        result = sj2.d(result, 31, this.selection);
        // Each step adds the next field's hash and multiplies by 31, which makes the hash depend
        // on field order. Icons are added last, without a multiply.
        result = (this.textClassification.hashCode() + result) * 31;
        return this.icons.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The selection is printed through vt2.h rather than as its raw long value.
        return "TextClassificationResult(text=" + this.text + ", selection=" + vt2.h(this.selection) + ", textClassification=" + this.textClassification + ", icons=" + this.icons + ')';
    }
}
