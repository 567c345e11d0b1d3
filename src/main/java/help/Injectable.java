package help;

/**
 * Entry point that the component is cast to when a help fragment is attached.
 */
public interface Injectable {
}
