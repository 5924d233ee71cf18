/*
 * Annotation giving a field a numeric tag; intEncoding defaults to DEFAULT.
 */
package unnamed;

public @interface TaggedField
{
    int tag();

    Encoding intEncoding() default Encoding.DEFAULT;
}
