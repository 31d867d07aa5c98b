package uz.itv.core.customview;

/**
 * A list view that tells how many grid columns it shows now.
 */
public interface ColumnNumberProvider {
    int getColumnNumber();
}
