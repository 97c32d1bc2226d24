/*
 * Groups two static entry points that each take an indicator animator and a float value.
 */
package indicator.animations;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

public final class IndicatorAnimations {

    public static void applyProgress(IndicatorAnimator animator, float progress) {
    }

    public static void applyOffset(IndicatorAnimator animator, float offset) {
    }

}
