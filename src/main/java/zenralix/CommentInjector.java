/*
 * Injection entry point through which the Hilt component injects a ZenraLixFragment.
 */
package zenralix;

public interface CommentInjector {
    void inject(ZenraLixFragment fragment);
}
