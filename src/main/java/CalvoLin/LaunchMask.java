/*
 * Stateless singleton: remove passes straight to LaunchMaskManager.removeMask and keeps no flag,
 * so repeated calls all reach the manager.
 */
package CalvoLin;

import meldelio.LaunchMaskManager;

/** Started once the game has started: the launch mask over the game comes off. */
public class LaunchMask {
    private static final LaunchMask INSTANCE = new LaunchMask();

    public static LaunchMask getInstance() {
        return INSTANCE;
    }

    public void remove() {
        LaunchMaskManager.getInstance().removeMask();
    }
}
