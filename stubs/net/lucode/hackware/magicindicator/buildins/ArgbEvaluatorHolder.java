/* Stand-in for MagicIndicator's ArgbEvaluatorHolder (net.lucode.hackware.magicindicator.buildins), which no registry
   here serves: blends two ARGB colours channel by channel. */
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    /** Returns the colour at {@code fraction} (0..1) of the way from startValue to endValue. */
    public static int eval(float fraction, int startValue, int endValue) {
        int a = blend(fraction, startValue >>> 24, endValue >>> 24);
        int r = blend(fraction, (startValue >> 16) & 0xff, (endValue >> 16) & 0xff);
        int g = blend(fraction, (startValue >> 8) & 0xff, (endValue >> 8) & 0xff);
        int b = blend(fraction, startValue & 0xff, endValue & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(float fraction, int start, int end) {
        // Rounds each channel, where the library truncates, so a result can differ from the
        // library's by one per channel.
        return start + Math.round(fraction * (end - start));
    }
}
