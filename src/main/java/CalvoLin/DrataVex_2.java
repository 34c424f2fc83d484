package CalvoLin;

import meldelio.LaunchMaskManager;

/** Started once the game has started: the launch mask over the game comes off. */
public class DrataVex_2 {
    private static final DrataVex_2 INSTANCE = new DrataVex_2();

    public static DrataVex_2 bSx7YMt_garvofen() {
        return INSTANCE;
    }

    public void SXYG13C_garvofen() {
        LaunchMaskManager.getInstance().removeMask();
    }
}
