/*
 * Read-only accessors for one scanned item, used as the item type in ScanResult's region lists.
 */
package scan;

public interface ItemInfo {

    String getLabel();

    String getDescription();

    boolean isEnabled();

    int getPriority();

    String getTag();

}
