package function;

/**
 * A function that accepts one argument and produces a result.
 *
 * @param <Ix> the type of the input to the function
 * @param <Ox> the type of the result of the function
 */
public interface Transformer<Ix, Ox> {

    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    Ox apply(Ix t);
}
