package util;

/**
 * Runs a block and tells whether it ran through: false when it threw.
 */
public final class SafeRunner {
    private SafeRunner() {
    }

    public static boolean run(Runnable block) {
        try {
            block.run();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
