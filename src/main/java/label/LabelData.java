package label;

/**
 * A two-line list row: a title above a value (TitleValueBinding hides the title when it is null).
 */
public class LabelData {
    public final String title;
    public final String value;

    public LabelData(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
