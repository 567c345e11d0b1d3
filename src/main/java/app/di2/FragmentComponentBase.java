package app.di2;

/**
 * Holds no members; its whole contract comes from the two listed interfaces.
 */
public abstract class FragmentComponentBase implements hi.b_2.c_2, li.a_2 {
}
