/*
 * Models a download's progress as four states, Loading, Success, Failure and NotStarted, each a
 * data-free subclass of one abstract base that exposes a shared INSTANCE.
 */
package ai.amani.sdk.modules.document_capture.viewmodel;

public abstract class DownloadStates {
    public DownloadStates() {}

    public static final class Loading extends DownloadStates {
        /**
         * Constructors stay public, so objects other than INSTANCE can exist; only a subclass type
         * check tells states apart reliably.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super();
        }
    }

    public static final class Success extends DownloadStates {
        public static final Success INSTANCE = new Success();

        public Success() {
            super();
        }
    }

    public static final class Failure extends DownloadStates {
        public static final Failure INSTANCE = new Failure();

        public Failure() {
            super();
        }
    }

    public static final class NotStarted extends DownloadStates {
        public static final NotStarted INSTANCE = new NotStarted();

        public NotStarted() {
            super();
        }
    }
}
