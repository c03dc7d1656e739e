// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview, not served by Maven Central):
// scales each item by its distance from the centre of the carousel.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {
    private float maxScale = 1f;
    private float minScale = 0.8f;

    /**
     * position is the item's distance from the centre in item widths: the centred item (0) gets
     * maxScale, items one width or more away get minScale, and those between are scaled linearly.
     */
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
