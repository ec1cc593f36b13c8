/*
 * Tracks whether a pooled object has been released: FactoryPools sets the flag on acquire and on
 * release, and checkNotReleased throws IllegalStateException for use after release.
 */
package app.pool;

import androidx.annotation.NonNull;

public abstract class StateVerifier {

    public StateVerifier() {
    }

    @NonNull
    public static StateVerifier create() {
        return new DefaultStateVerifier();
    }

    public abstract void setReleased(boolean isReleased);

    public abstract void checkNotReleased();

    public static class DefaultStateVerifier extends StateVerifier {

        /**
         * Volatile so that a release on one thread is seen by checkNotReleased on another; it
         * starts false, so new objects pass the check.
         */
        public volatile boolean isReleased;

        @Override
        public void setReleased(boolean isReleased) {
            this.isReleased = isReleased;
        }

        @Override
        public void checkNotReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
