/*
 * Holder of a font's family, name and style; the ascent passed to the constructor is not kept.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontData {
    public final String family;
    public final String name;
    public final String style;

    public FontData(String family, String name, String style, float ascent) {
        this.family = family;
        this.name = name;
        this.style = style;
    }
}
