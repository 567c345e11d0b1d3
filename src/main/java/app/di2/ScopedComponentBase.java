package app.di2;

/**
 * ViewModelComponent extends this; it declares no members beyond the listed interfaces.
 */
public abstract class ScopedComponentBase implements di.a_2, ii.a_2.a_3, ii.c_2.c_3, li.a_2 {
}
