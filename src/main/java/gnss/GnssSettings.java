/*
 * Holds one assist type string, defaulting to "AGNSS" and aliased as "type".
 */
package gnss;

import annotations.FieldAlias;

public final class GnssSettings {

    @FieldAlias("type")
    private String assistType = "AGNSS";

}
