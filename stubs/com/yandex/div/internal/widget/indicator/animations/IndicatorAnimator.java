// Stand-in for DivKit's IndicatorAnimator (com.yandex.div): an empty interface; the project uses it only as a type.
package com.yandex.div.internal.widget.indicator.animations;

public interface IndicatorAnimator {
}
