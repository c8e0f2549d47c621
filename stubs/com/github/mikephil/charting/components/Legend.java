// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the legend listing the data sets by label, and the shape drawn before each label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * The library also has NONE, EMPTY, DEFAULT and LINE forms.
     */
    public enum LegendForm {
        SQUARE, CIRCLE
    }

    private LegendForm mShape = LegendForm.SQUARE;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }
}
