/*
 * Defines four SydeVioType variants, GenericSydeVio, ManualSydeVio, DefaultSydeVio and
 * UnknownSydeVio, as final subclasses of one abstract base, each carrying no data and offering a
 * shared INSTANCE.
 */
package ai.amani.sdk.modules.document_capture.viewmodel;

public abstract class SydeVioType {
    public SydeVioType() {}

    public static final class GenericSydeVio extends SydeVioType {
        public static final GenericSydeVio INSTANCE = new GenericSydeVio();

        public GenericSydeVio() {
            super();
        }
    }

    public static final class ManualSydeVio extends SydeVioType {
        public static final ManualSydeVio INSTANCE = new ManualSydeVio();

        public ManualSydeVio() {
            super();
        }
    }

    public static final class DefaultSydeVio extends SydeVioType {
        public static final DefaultSydeVio INSTANCE = new DefaultSydeVio();

        public DefaultSydeVio() {
            super();
        }
    }

    public static final class UnknownSydeVio extends SydeVioType {
        /**
         * Like every variant here, the constructor is public, so compare variants by subclass type
         * rather than by reference to INSTANCE.
         */
        public static final UnknownSydeVio INSTANCE = new UnknownSydeVio();

        public UnknownSydeVio() {
            super();
        }
    }
}
