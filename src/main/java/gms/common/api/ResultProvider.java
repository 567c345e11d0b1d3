package gms.common.api;

/**
 * Implementations hand back their entries as an array.
 */
public interface ResultProvider {
    G6.d_2[] getEntries();
}
