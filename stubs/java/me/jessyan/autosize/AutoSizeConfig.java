// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize screen adaptation library).
package me.jessyan.autosize;

/** Global switches of the adaptation. */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean mExcludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** The stand-in adapts no fragments by itself, so the switch changes nothing. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    /** true: text keeps the density of the dp, ignoring the user's font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    boolean isExcludeFontScale() {
        return mExcludeFontScale;
    }
}
