package threading;

/**
 * Caches the main (UI) thread once it has been looked up, so later checks compare threads without
 * asking the main Looper again. Null until the first caller stores it.
 */
public final class MainThreadHolder {
    public static volatile Thread mainThread;

    private MainThreadHolder() {
    }
}
